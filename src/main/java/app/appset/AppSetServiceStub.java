/*
 * Wraps an IBinder so it can be handed out as an IInterface; asBinder returns that same binder.
 */
package app.appset;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetServiceStub implements IInterface {
    public final IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public AppSetServiceStub(IBinder binder) {
        this.binder = binder;
    }
}
