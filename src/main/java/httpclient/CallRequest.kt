/*
 * Wraps one call and the HttpRequestData built for it as a b_2 request, copying method, url, body,
 * headers and attributes into fields at construction so that each override just returns one of
 * them.
 */
package httpclient

import df.c_2
import kotlin.coroutines.CoroutineContext
import httpclient.b_2
import io.ktor.http.Url as f0_2
import io.ktor.http.Headers as n_2
import app.dispatch2.t_2
import sf.e_2

internal class CallRequest(
    private val call: c_2,
    data: HttpRequestData
) : b_2 {
    private val method: t_2 = data.method
    private val url: f0_2 = data.url
    private val content: e_2 = data.body
    private val headers: n_2 = data.headers
    private val attributes: wf.b_2 = data.attributes

    /**
     * Not copied: the context is read from the call on every access.
     */
    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext

    override fun F(): f0_2 = url

    override fun P(): t_2 = method

    override fun T(): wf.b_2 = attributes

    override fun V(): e_2 = content

    override fun a(): n_2 = headers

    override fun c0(): c_2 = call
}
