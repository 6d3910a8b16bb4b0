package app.http.plugins;

import app.attributes.TypedKey;
import app.logging.NamedLogger;

public abstract class HttpCallValidator {
    public static final TypedKey expectSuccessKey = new TypedKey("ExpectSuccessAttributeKey");
    /**
     * Both fields are created once at class load and shared.
     */
    public static final NamedLogger name = com.google.android.gms.internal.measurement.o0.a("io.ktor.client.plugins.HttpCallValidator");
}
