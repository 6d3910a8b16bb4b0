/*
 * Holds three optional timeouts in milliseconds, plus the shared installer and the "TimeoutPlugin"
 * key.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;

public final class TimeoutConfig {
    public static final TimeoutPluginInstaller plugin = new TimeoutPluginInstaller();
    public static final AttributeKey key = new AttributeKey("TimeoutPlugin");
    public final Long connectTimeoutMillis;
    public final Long requestTimeoutMillis;
    public final Long socketTimeoutMillis;

    /**
     * The arguments come in the order request, connect, socket, which differs from the order the
     * fields are declared; any of them may be null.
     */
    public TimeoutConfig(Long l, Long l2, Long l3) {
        this.requestTimeoutMillis = l;
        this.connectTimeoutMillis = l2;
        this.socketTimeoutMillis = l3;
    }
}
