package app.http.plugins;

import org.slf4j.Logger;

public abstract class HttpPlainTextNames {
    /**
     * Created once at class load and shared by every user of this class.
     */
    public static final Logger name = com.google.android.gms.internal.measurement.o0.a("io.ktor.client.plugins.HttpPlainText");
}
