/*
 * Wraps another InputStream and forwards reads, skip and close to it unchanged. Its only state is
 * whether a read has seen end of stream: available() reports 1073741824 before that and 0 after.
 */
package app.channel;

import java.io.IOException;
import java.io.InputStream;

public final class BoundedInputStream extends InputStream {
   /**
    * Starts at 1073741824 (2^30), and each read variant sets it to 0 when the wrapped stream
    * returns -1. The reads here do not count it down as bytes are consumed.
    */
   public int remaining;
   public final InputStream wrapped;

   public BoundedInputStream(InputStream wrapped) {
      this.wrapped = wrapped;
      this.remaining = 1073741824;
   }

   // Reports a large estimate until the wrapped stream hits its end.
   public final int available() {
      return this.remaining;
   }

   public final void close() throws IOException {
      this.wrapped.close();
   }

   public final int read() throws IOException {
      int result = this.wrapped.read();
      if (result == -1) {
         this.remaining = 0;
      }

      return result;
   }

   /**
    * Skipping leaves remaining untouched, even when the skip reaches the end of the wrapped
    * stream.
    */
   public final long skip(long n) throws IOException {
      return this.wrapped.skip(n);
   }

   public final int read(byte[] b) throws IOException {
      int result = this.wrapped.read(b);
      if (result == -1) {
         this.remaining = 0;
      }

      return result;
   }

   public final int read(byte[] b, int off, int len) throws IOException {
      int result = this.wrapped.read(b, off, len);
      if (result == -1) {
         this.remaining = 0;
      }

      return result;
   }
}
