// Stand-in for ru.quasavia.sdk.api.UserAgentInterceptor of the payment SDK (not in the tree, no
// registry serves it): puts the SDK's User-Agent on every request of its client.
package ru.quasavia.sdk.api

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
