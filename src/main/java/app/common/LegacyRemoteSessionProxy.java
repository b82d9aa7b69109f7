/*
 * Offers two binder calls, with codes 2 and 3, that send the same argument layout: an interface, a
 * string, an int, then a second interface. Each reads one strong binder from the reply and turns
 * it into a RemoteSession through SessionStub.asInterface.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteProxyBase;
import parcels.ParcelWriter;
import wrapper.RemoteSession;
import wrapper.SessionStub;

// Binder proxy: each call writes its arguments, transacts with a fixed code and unwraps the returned binder.
public final class LegacyRemoteSessionProxy extends RemoteProxyBase {
    public LegacyRemoteSessionProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    /** Transact code 2. */
    public final RemoteSession fetchPrimarySession(SessionStub callback, String mode,
            int value, SessionStub extraCallback) throws RemoteException {
        Parcel request = obtainRequest();
        // Arguments are written in the order the receiving side reads them; reordering these
        // writes would shift every later value.
        ParcelWriter.writeInterface(request, callback);
        request.writeString(mode);
        request.writeInt(value);
        ParcelWriter.writeInterface(request, extraCallback);
        Parcel reply = transact(request, 2);
        // The binder is read before the reply is recycled, because a recycled Parcel must not be
        // read again.
        RemoteSession result = SessionStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /** Transact code 3. */
    public final RemoteSession fetchSecondarySession(SessionStub activity, String mode,
            int value, SessionStub extraCallback) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelWriter.writeInterface(request, activity);
        request.writeString(mode);
        request.writeInt(value);
        ParcelWriter.writeInterface(request, extraCallback);
        Parcel reply = transact(request, 3);
        RemoteSession result = SessionStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
