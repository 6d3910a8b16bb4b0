package httpclient

import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import app.dispatch2.n_2
import app.dispatch2.u_2
import app.dispatch2.v_2
import yf.a_2
import yf.b_2

public class HttpResponseData(
    public val statusCode: v_2,
    public val requestTime: b_2,
    public val headers: n_2,
    public val version: u_2,
    public val body: Any,
    public val callContext: CoroutineContext
) {
    /**
     * Taken when the object is constructed, using the default time zone of a_2 and Locale.ROOT so
     * formatting does not depend on the device locale.
     */
    public val responseTime: b_2 = a_2.a(Calendar.getInstance(a_2.a, Locale.ROOT)!!, null)

    override fun toString(): String = "HttpResponseData=(statusCode=$statusCode)"
}
