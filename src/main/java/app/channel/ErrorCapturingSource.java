package app.channel;

import fb.G_2;

public final class ErrorCapturingSource extends fb.n_2 {
   public Exception lastException;

   public ErrorCapturingSource(G_2 delegate) {
      super(delegate);
   }

   @Override
   public final long f(long byteCount, fb.f_2 sink) {
      // Stores the exception before rethrowing, so it can be read afterwards.
      try {
         return super.f(byteCount, sink);
      } catch (Exception e) {
         this.lastException = e;
         throw e;
      }
   }
}
