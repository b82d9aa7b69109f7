/*
 * Builds the AppSet client by handing the API descriptor and fixed settings to the J3.f_2 base,
 * and keeps the given context and options in public fields.
 */
package app.appset;

import J.t_2;

import app.reminders.Subscription;

import android.content.Context;

public final class AppSetClient extends J3.f_2 {
    public static final t_2 API = new t_2("AppSet.API",
            new N3.b_2(1),
            new Subscription(4));

    public final Context context;
    public final I3.f_2 options;

    public AppSetClient(Context context, I3.f_2 options) {
        super(context, API, J3.b_2.a, J3.e_2.b);
        this.context = context;
        this.options = options;
    }
}
