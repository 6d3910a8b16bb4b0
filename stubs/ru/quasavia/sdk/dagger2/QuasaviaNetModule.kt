// Stand-in for ru.quasavia.sdk.dagger2.QuasaviaNetModule of the payment SDK (not in the tree, no
// registry serves it): the network module that provides the SDK client's User-Agent interceptor.
package ru.quasavia.sdk.dagger2

import ru.quasavia.sdk.api.UserAgentInterceptor

class QuasaviaNetModule(private val userAgent: String) {
    fun providesUserAgentInterceptor(): UserAgentInterceptor = UserAgentInterceptor(userAgent)
}
