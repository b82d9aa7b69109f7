/*
 * Forwards analytics events and registers per-origin listeners. logEvent drops any event that
 * fails one of three EventValidator checks. It passes the rest, wrapped in an n0_2, to the e
 * method of the g0_2 stored in appMeasurement.b. registerListener wraps the caller's listener in
 * an object chosen by origin, hands that object to appMeasurement.l inside a DeferredEvent, and
 * records it in listenerMap.
 */
package analytics;

import checks.Preconditions;

import app.core.DynamicHelper;

import app.reminders.Subscription;

import events.DeferredEvent;
import events.EventValidator;

import android.os.Bundle;

import androidx.lifecycle.e0_2;

import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.n0_2;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsEventBridge implements EventListener {
    public static volatile AnalyticsEventBridge instance;
    public final e0_2 appMeasurement;
    /**
     * Keys are origin strings and values are the wrappers made for them; this class only puts
     * entries, so once an origin is stored, later registrations for it are refused.
     */
    public final ConcurrentHashMap listenerMap;

    public AnalyticsEventBridge(e0_2 appMeasurement) {
        Preconditions.checkNotNull(appMeasurement);
        this.appMeasurement = appMeasurement;
        this.listenerMap = new ConcurrentHashMap();
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        if (!EventValidator.isOriginAllowed(origin)) {
            return;
        }
        if (!EventValidator.isEventAllowed(params, name)) {
            return;
        }
        if (!EventValidator.isAllowedForOrigin(origin, name, params)) {
            return;
        }
        // The caller's Bundle is changed in place: a "clx" "_ae" event gains the long "_r" = 1
        // before it is forwarded.
        if ("clx".equals(origin) && "_ae".equals(name)) {
            params.putLong("_r", 1L);
        }
        g0_2 sdk = (g0_2) this.appMeasurement.b;
        sdk.e(new n0_2(sdk, origin, name, params, true));
    }

    // Registers at most one listener per supported origin ("fiam" or "clx").
    @Override
    public final Subscription registerListener(String s, I1_2 listener) {
        if (EventValidator.isOriginAllowed(s)) {
            // An empty origin skips the map lookup, matches neither branch below and ends in null.
            if (!(!s.isEmpty() && this.listenerMap.containsKey(s) && this.listenerMap.get(s) != null)) {
                Object obj;
                if ("fiam".equals(s)) {
                    I1_2 fiamListener = new I1_2(17, false);
                    obj = fiamListener;
                    fiamListener.c = listener;
                    this.appMeasurement.l(new DeferredEvent(0, obj));
                    fiamListener.b = new HashSet();
                } else if ("clx".equals(s)) {
                    DynamicHelper dynamicHelper = new DynamicHelper(12, false);
                    obj = dynamicHelper;
                    dynamicHelper.target = listener;
                    this.appMeasurement.l(new DeferredEvent(1, obj));
                } else {
                    obj = null;
                }
                // Only a created wrapper is stored, because ConcurrentHashMap rejects null values.
                if (obj != null) {
                    this.listenerMap.put(s, obj);
                    return new Subscription(14);
                }
            }
        }
        return null;
    }
}
