/*
 * Holds a received response: status, headers, protocol version, body and call context as passed
 * in, plus a response time taken when the object is built.
 */
package httpclient

import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import io.ktor.http.Headers as n_2
import io.ktor.http.HttpProtocolVersion as u_2
import io.ktor.http.HttpStatusCode as v_2
import yf.a_2
import io.ktor.util.date.GMTDate as b_2

public class HttpResponseData(
    public val statusCode: v_2,
    public val requestTime: b_2,
    public val headers: n_2,
    public val version: u_2,
    public val body: Any,
    public val callContext: CoroutineContext
) {
    /**
     * Stamped at construction from a Locale.ROOT Calendar converted by a_2.a, unlike requestTime,
     * which comes from the caller.
     */
    public val responseTime: b_2 = a_2.a(Calendar.getInstance(a_2.a, Locale.ROOT)!!, null)

    override fun toString(): String = "HttpResponseData=(statusCode=$statusCode)"
}
