package app.http.plugins;

import app.logging.NamedLogger;

public abstract class DefaultTransformers {
    /**
     * Created once at class load and shared by every user.
     */
    public static final NamedLogger name = com.google.android.gms.internal.measurement.o0.a("io.ktor.client.plugins.defaultTransformers");
}
