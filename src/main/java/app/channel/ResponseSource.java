/*
 * On its first request, opens a buffered source over source through fileSystem and caches it, so
 * later calls reuse that one instance. Both methods hold the object's monitor, so concurrent
 * callers share the same instance. Once close sets closed, getBufferedSource throws
 * IllegalStateException. close passes the buffered source, if one was opened, and a non-null
 * snapshot to H2.e_2.a. getBody returns null.
 */
package app.channel;

import P4.b_2;
import fb.A_2;
import fb.w_2;

public final class ResponseSource extends ResponseBase {
   public A_2 bufferedSource;
   public boolean closed;
   public final fb.l_2 fileSystem;
   public final String path;
   public final x2.h_2 snapshot;
   public final w_2 source;

   public ResponseSource(w_2 source, fb.l_2 fileSystem, String path, x2.h_2 snapshot) {
      this.source = source;
      this.fileSystem = fileSystem;
      this.path = path;
      this.snapshot = snapshot;
   }

   @Override
   public b_2 getBody() {
      return null;
   }

   @Override
   public synchronized fb.h_2 getBufferedSource() {
      if (this.closed) {
         throw new IllegalStateException("closed");
      } else {
         // A cached source is returned as is, so repeated calls share it instead of calling
         // fileSystem.i again.
         A_2 currentSource = this.bufferedSource;
         if (currentSource != null) {
            return currentSource;
         } else {
            currentSource = com.bumptech.glide.d_2.o(this.fileSystem.i(this.source));
            this.bufferedSource = currentSource;
            return currentSource;
         }
      }
   }

   public synchronized void close() {
      this.closed = true;
      A_2 currentSource = this.bufferedSource;
      if (currentSource != null) {
         H2.e_2.a(currentSource);
      }

      x2.h_2 currentSnapshot = this.snapshot;
      if (currentSnapshot != null) {
         H2.e_2.a(currentSnapshot);
      }
   }
}
