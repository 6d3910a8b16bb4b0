package app.http.plugins;

import app.dispatch2.ActionLambda;
import app.dispatch2.RequestMethod;
import org.slf4j.Logger;
import kotlin.collections.SetsKt;

import java.util.Set;

/**
 * Supplies the redirect logger, the set of methods that may be redirected, and a test for redirect
 * status codes.
 */
public abstract class RedirectSupport {
    public static final Logger pluginName = com.google.android.gms.internal.measurement.o0.a("io.ktor.client.plugins.HttpRedirect");
    /**
     * Only GET and HEAD are in this set.
     */
    public static final Set redirectableMethods = SetsKt.setOf(new RequestMethod[]{RequestMethod.GET, RequestMethod.HEAD});

    /**
     * Compares the code's int value with the values of five redirect constants, so a different
     * status object with an equal code also matches. Any other code, such as a success code,
     * returns false.
     */
    public static final boolean isRedirectStatus(ActionLambda status) {
        int code = status.value;
        return code == ActionLambda.MOVED_PERMANENTLY.value
                || code == ActionLambda.FOUND.value
                || code == ActionLambda.TEMPORARY_REDIRECT.value
                || code == ActionLambda.PERMANENT_REDIRECT.value
                || code == ActionLambda.SEE_OTHER.value;
    }
}
