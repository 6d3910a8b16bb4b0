/*
 * Builds requests through mutable url, method, header, body and attribute state, which build()
 * snapshots into HttpRequestData and takeFrom overwrites from another builder.
 */
package httpclient

import app.ui.menu.j_2
import eh.j0_2
import dispatch.m1_2
import httpclient.h_2
import qf.b_2
import app.dispatch2.b0_2
import app.dispatch2.o_2
import app.dispatch2.s_2
import app.dispatch2.t_2
import sf.e_2
import wf.a_2
import wf.f_2
import app.profile3.d_2

public class RequestBuilder : s_2 {
    public val urlBuilder: b0_2 = b0_2()

    public var method: t_2 = t_2.b

    private val headersBuilder: o_2 = o_2()

    override fun a(): o_2 = headersBuilder

    public var body: Any = b_2.a

    public var executionContext: m1_2 = j_2.s()

    public val attributes: f_2 = d_2.a()

    /**
     * The body must already be an e_2 by now; any other value throws IllegalStateException naming
     * it, so the request is never created.
     */
    public fun build(): HttpRequestData {
        return HttpRequestData(
            urlBuilder.b(),
            method,
            headersBuilder.l(),
            when (val result = body) {
                is e_2 -> result
                else -> throw IllegalStateException("No request transformation found: $body")
            },
            executionContext,
            attributes
        )
    }

    /**
     * A null block removes the h_2.a entry instead of storing null.
     */
    public fun setAttributes(block: ag.a_2?) {
        if (block != null) {
            attributes.d(h_2.a, block)
        } else {
            attributes.b().remove(h_2.a)
        }
    }

    /**
     * Overwrites this builder from another: context, method and body by reference, then url,
     * headers and every attribute key.
     */
    public fun takeFrom(builder: RequestBuilder) {
        executionContext = builder.executionContext
        method = builder.method
        body = builder.body
        setAttributes(builder.attributes.c(h_2.a) as ag.a_2?)
        j_2.O0(urlBuilder, builder.urlBuilder)
        // Runs after the url copy, so it acts on the values just taken from the other builder.
        urlBuilder.c(urlBuilder.h)
        d_2.h(headersBuilder, builder.headersBuilder)
        with(attributes) {
            // Copies every key, including h_2.a, so attributes in the source replace same-keyed
            // ones here, while keys only in this builder stay.
            for (key in j0_2.n0(builder.attributes.b().keys)) {
                @Suppress("UNCHECKED_CAST")
                d(key as a_2<Any>, builder.attributes.a(key))
            }
        }
    }
}
