/*
 * Shows a toast for each string it is invoked with: invoke builds a fresh copy through g carrying
 * the string as message, then runs j, which displays it using the stored context and returns
 * z_2.a.
 */
package app.payment;

import android.content.Context;
import android.widget.Toast;

import da.z_2;

import ha.d_2;

import ja.i_2;

import qa.e_2;

public final class ShowToastEffect extends i_2 implements e_2 {
    public final Context context;

    public Object message;

    public ShowToastEffect(Context context, d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final d_2 g(d_2 continuation, Object obj) {
        ShowToastEffect showToastEffect = new ShowToastEffect(context, continuation);
        showToastEffect.message = obj;
        return showToastEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowToastEffect) g((d_2) obj2, (String) obj)).j(z_2.a);
    }

    @Override
    public final Object j(Object obj) {
        da.a_2.f(obj);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, (String) message, 0).show();
        return z_2.a;
    }

}
