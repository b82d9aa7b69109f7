/*
 * Fronts an optional delegate bridge held in an AtomicReference that starts empty. While it is
 * empty, sessionFor returns the shared no-op session and isEnabled and hasOpenSession return
 * false. Once it is set, each query is forwarded to it. Opening a session is not done directly:
 * deferOpenSession wraps the id, start time and data in a SessionEvent and hands it to the
 * deferred registry, which also gets a ListenerCallback built with this bridge when the bridge is
 * constructed.
 */
package app.crashlytics;

import X4.o_2;

import android.util.Log;

import callbacks.ListenerCallback;

import com.google.android.gms.internal.measurement.A0_2;

import g5.l0_2;

import java.util.concurrent.atomic.AtomicReference;

import sessions.SessionEvent;

public final class CrashlyticsBridge {
    /**
     * One no-op session shared by every bridge and returned whenever no delegate is set.
     */
    public static final NativeSession noOpSession = new NativeSession();
    public final o_2 deferredRegistry;
    /**
     * Read afresh by each query, so a delegate set later takes effect on the next call without any
     * locking.
     */
    public final AtomicReference<CrashlyticsBridge> delegate = new AtomicReference<>(null);

    public CrashlyticsBridge(o_2 deferredRegistry) {
        this.deferredRegistry = deferredRegistry;
        // Registration happens in the constructor, so the callback is in place before any caller
        // can use this bridge.
        deferredRegistry.a(new ListenerCallback(12, this));
    }

    public final NativeSession sessionFor(String sessionId) {
        CrashlyticsBridge crashlyticsBridge = (CrashlyticsBridge) this.delegate.get();
        return crashlyticsBridge == null ? noOpSession : crashlyticsBridge.sessionFor(sessionId);
    }

    public final boolean isEnabled() {
        CrashlyticsBridge crashlyticsBridge = (CrashlyticsBridge) this.delegate.get();
        return crashlyticsBridge != null && crashlyticsBridge.isEnabled();
    }

    public final boolean hasOpenSession(String sessionId) {
        CrashlyticsBridge crashlyticsBridge = (CrashlyticsBridge) this.delegate.get();
        return crashlyticsBridge != null && crashlyticsBridge.hasOpenSession(sessionId);
    }

    public final void deferOpenSession(String sessionId, long startedAt, l0_2 sessionData) {
        String message = A0_2.y("Deferring native open session: ", sessionId);
        // Priority 2 is Log.VERBOSE, so the message is written only when verbose logging is
        // enabled for the FirebaseCrashlytics tag; the event is registered either way.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        SessionEvent sessionEvent = new SessionEvent(sessionId, startedAt, sessionData);
        this.deferredRegistry.a(sessionEvent);
    }
}
