/*
 * Forwards reads to the delegate okio Source. When a read throws, it records the exception in
 * lastException and then rethrows it unchanged, so callers can inspect the failure afterwards.
 */
package app.channel;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ErrorCapturingSource extends ForwardingSource {
   public Exception lastException;

   public ErrorCapturingSource(Source delegate) {
      super(delegate);
   }

   @Override
   public final long read(Buffer sink, long byteCount) throws java.io.IOException {
      try {
         return super.read(sink, byteCount);
      } catch (Exception e) {
         this.lastException = e;
         throw e;
      }
   }
}
