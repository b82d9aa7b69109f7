/*
 * Connects to the AppSet service. v names the interface descriptor, w gives the action string used
 * to start the service, and p turns the returned binder into an AppSetServiceStub. The constructor
 * only forwards its arguments to the L3.i_2 base.
 */
package app.appset;

import E5.v_2;

import J3.g_2;
import J3.h_2;

import L3.i_2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class AppSetServiceGmsClient extends i_2 {
    @Override
    public final int e() {
        return 212800000;
    }

    @Override
    public final IInterface p(IBinder binder) {
        // A null binder gives null rather than a wrapper.
        if (binder == null) return null;
        // The local lookup uses the same descriptor that v returns. If an AppSetServiceStub
        // already exists in this process, that object is reused; otherwise the raw binder gets a
        // new stub.
        IInterface iface = binder.queryLocalInterface(
                "com.google.android.gms.appset.internal.IAppSetService");
        return iface instanceof AppSetServiceStub
                ? (AppSetServiceStub) iface
                : new AppSetServiceStub(binder);
    }

    @Override
    public final I3.d_2[] r() {
        return E3.c_2.b;
    }

    @Override
    public final String v() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String w() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean x() {
        return true;
    }

    public AppSetServiceGmsClient(
            Context context, Looper looper, int clientFlags,
            v_2 connectedListener, g_2 failedListener,
            h_2 clientSettings) {
        super(context, looper, clientFlags, connectedListener, failedListener, clientSettings);
    }
}
