/*
 * Immutable bundle of a CrashlyticsPlatform, a SessionSource and a name string; the constructor
 * takes the name as its last argument.
 */
package session;

import talvavik.CrashlyticsPlatform;

public final class SessionConfig {
    public final CrashlyticsPlatform platform;
    public final String name;
    public final SessionSource source;

    public SessionConfig(CrashlyticsPlatform crashlyticsPlatform, SessionSource sessionSource, String str) {
        this.platform = crashlyticsPlatform;
        this.name = str;
        this.source = sessionSource;
    }
}
