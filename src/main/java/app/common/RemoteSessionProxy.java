/*
 * Offers four binder calls to one remote service, with transaction codes 2, 4, 7 and 8. Codes 2
 * and 4 send an interface, a string and an int, and code 8 adds a second interface. Code 7 sends
 * an interface, a string, a boolean and a long. Every call reads one strong binder from the reply
 * and converts it with SessionStub.asInterface.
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
public final class RemoteSessionProxy extends RemoteProxyBase {
    public RemoteSessionProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    /** Transact code 2. */
    public final RemoteSession fetchSession(SessionStub callback, String name,
            int value) throws RemoteException {
        Parcel request = obtainRequest();
        // The write order must match the order in which the receiving side reads code 2's
        // arguments.
        ParcelWriter.writeInterface(request, callback);
        request.writeString(name);
        request.writeInt(value);
        Parcel reply = transact(request, 2);
        RemoteSession result = SessionStub.asInterface(reply.readStrongBinder());
        // Recycling hands the reply Parcel back for reuse, so it comes only after the binder has
        // been read.
        reply.recycle();
        return result;
    }

    /** Transact code 8. */
    public final RemoteSession fetchSessionWithCallback(SessionStub session, String mode,
            int value, SessionStub callback) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelWriter.writeInterface(request, session);
        request.writeString(mode);
        request.writeInt(value);
        ParcelWriter.writeInterface(request, callback);
        Parcel reply = transact(request, 8);
        RemoteSession result = SessionStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /** Transact code 4. */
    public final RemoteSession fetchSessionById(SessionStub callback, String name,
            int value) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelWriter.writeInterface(request, callback);
        request.writeString(name);
        request.writeInt(value);
        // Same layout as fetchSession; only the code, 4 instead of 2, selects the remote
        // operation.
        Parcel reply = transact(request, 4);
        RemoteSession result = SessionStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /** Transact code 7; the flag is written as an int. */
    public final RemoteSession fetchSessionFlagged(SessionStub callback, String mode,
            boolean flag, long timestamp) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelWriter.writeInterface(request, callback);
        request.writeString(mode);
        request.writeInt(flag ? 1 : 0);
        // The long follows the int flag, so true with a timestamp of 1000 is written as 1 and then
        // 1000L.
        request.writeLong(timestamp);
        Parcel reply = transact(request, 7);
        RemoteSession result = SessionStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
