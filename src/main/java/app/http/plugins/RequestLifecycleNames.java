package app.http.plugins;

import app.logging.NamedLogger;

public abstract class RequestLifecycleNames {
    /**
     * Created once at class load and shared by all users.
     */
    public static final NamedLogger name = com.google.android.gms.internal.measurement.o0.a("io.ktor.client.plugins.HttpRequestLifecycle");
}
