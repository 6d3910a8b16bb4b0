/*
 * Checks analytics events and listener registrations with EventRules and then hands them to the
 * client kept in the Holder. logEvent sends an event only when its origin, parameters and name all
 * pass. registerListener builds at most one listener per origin, stores it in the shared listeners
 * map keyed by origin, and returns a handle tied to this connector and that origin.
 */
package app.analytics2;

import android.os.Bundle;

import app.clx.ClxListenerEntry;
import app.eventrules.EventRules;
import app.events.Listed;
import app.model3.TordeLixQuestion;
import app.support.Holder;
import app.ui.menu.Checks;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.firebase.messaging.x_2;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsConnector implements AnalyticsApi {
    public static volatile AnalyticsConnector instance;
    public final Holder analytics;
    public final ConcurrentHashMap listeners;
    public AnalyticsConnector(Holder analytics) {
        Checks.requireNonNull(analytics);
        this.analytics = analytics;
        this.listeners = new ConcurrentHashMap();
    }
    public final void logEvent(String str, String str2, Bundle bundle) {
        if (EventRules.isValidOrigin(str) && EventRules.isValidParams(bundle, str2) && EventRules.isValidEvent(str, str2, bundle)) {
            // For origin "clx" with event "_ae", the caller's own bundle gets "_r" set to 1 before
            // it is sent, so the caller sees that change too.
            if ("clx".equals(str) && "_ae".equals(str2)) {
                bundle.putLong("_r", 1L);
            }
            e1_2 client = (e1_2) this.analytics.target;
            // getClass() makes a null target fail here with a NullPointerException.
            client.getClass();
            client.e(new p1_2(client, str, str2, bundle));
        }
    }
    public final TordeLixQuestion registerListener(String str, Listed listed) {
        if (!EventRules.isValidOrigin(str)) {
            return null;
        }
        ConcurrentHashMap concurrentHashMap = this.listeners;
        // A second registration for an origin already in the map returns null and keeps the first
        // listener.
        if ((!str.isEmpty()) && concurrentHashMap.containsKey(str) && concurrentHashMap.get(str) != null) {
            return null;
        }
        Object listener;
        Holder holder = this.analytics;
        if ("fiam".equals(str)) {
            listener = new x_2(holder, listed);
        } else {
            // Only "fiam" and "clx" yield a listener; any other valid origin ends in null with
            // nothing stored.
            listener = "clx".equals(str) ? new ClxListenerEntry(holder, listed) : null;
        }
        if (listener == null) {
            return null;
        }
        concurrentHashMap.put(str, listener);
        return new TordeLixQuestion(this, 11, str);
    }
}
