/*
 * Holds an immutable request snapshot made by RequestBuilder.build, narrowing the header and
 * attribute builders to their read-only types.
 */
package httpclient

import app.http.plugins.q0_2
import dispatch.m1_2
import io.ktor.http.Url as f0_2
import io.ktor.http.Headers as n_2
import app.dispatch2.p_2
import app.dispatch2.t_2
import sf.e_2
import wf.b_2
import wf.f_2

class HttpRequestData(
    val url: f0_2,
    val method: t_2,
    headers: p_2,
    val body: e_2,
    val executionContext: m1_2,
    attributes: f_2
) {
    val headers: n_2 = headers

    val attributes: b_2 = attributes

    /**
     * Keys of the map stored under ff.f_2.a, read once at construction; empty when no such map
     * exists.
     */
    val keys: Set<Any?> = (attributes.c(ff.f_2.a) as Map<*, *>?).let {
        it?.keys ?: emptySet()
    }

    /**
     * Reads the same map again on each call, returning null when either the map or the q0_2.d
     * entry is absent.
     */
    fun getAttribute(): Any? {
        return (attributes.c(ff.f_2.a) as Map<*, *>?)?.get(q0_2.d)
    }

    override fun toString(): String {
        return "HttpRequestData(url=$url, method=$method)"
    }
}
