/*
 * Continuation for a suspending call on decoder. When resumed, j stores the result, sets the top
 * bit of label and calls decoder.a with itself so that call can pick up where it left off.
 */
package app.channel;

import Ia.i_2;
import ja.c_2;

public final class DecodeContinuation extends c_2 {
   public Object input;
   public i_2 mutex;
   public final e_2 decoder;
   public int label;
   public Object result;

   public DecodeContinuation(e_2 decoder, c_2 completion) {
      super(completion);
      this.decoder = decoder;
   }

   @Override
   public final Object j(Object result) {
      this.result = result;
      this.label |= -2147483648;
      return this.decoder.a(this);
   }
}
