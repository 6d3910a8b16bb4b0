package app.http.plugins;

import org.slf4j.Logger;

public abstract class RequestLifecycleNames {
    /**
     * Created once at class load and shared by all users.
     */
    public static final Logger name = com.google.android.gms.internal.measurement.o0.a("io.ktor.client.plugins.HttpRequestLifecycle");
}
