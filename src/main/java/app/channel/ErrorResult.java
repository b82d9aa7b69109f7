/*
 * A b_2 subclass carrying one integer code fixed at construction.
 */
package app.channel;

import P4.b_2;

public final class ErrorResult extends b_2 {
   public final int code;

   public ErrorResult(int code) {
      this.code = code;
   }
}
