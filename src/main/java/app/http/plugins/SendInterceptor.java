/*
 * Lets code intercept a request builder as a suspending call.
 */
package app.http.plugins;

import io.ktor.client.request.HttpRequestBuilder;

import kotlin.coroutines.Continuation;

public interface SendInterceptor {
    Object intercept(HttpRequestBuilder context, Continuation continuation);
}
