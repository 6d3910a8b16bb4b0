package app.http.plugins;

import httpclient.RequestBuilder;

import kotlin.coroutines.Continuation;

/**
 * Suspending call. The result may arrive through the continuation instead of the return value.
 */
public interface SendInterceptor {
    Object intercept(RequestBuilder context, Continuation continuation);
}
