/*
 * Holds a source and state built from a capacity. Any two CacheKey instances compare equal and
 * hash alike, so a hash map keeps one entry for them.
 */
package app.channel;

import Ia.i_2;

public final class CacheKey {
   public final i_2 state;
   public final j source;

   public CacheKey(int capacity, j source) {
      this.source = source;
      this.state = new i_2(capacity, 0);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof CacheKey;
   }

   @Override
   public int hashCode() {
      return CacheKey.class.hashCode();
   }
}
