package app.ui.menu;

import coroutines.DefaultCoroutineDispatchers;
import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Unscoped providers that the components wrap in a scoped (double-checked) provider.
 */
public final class Providers {

    /** Makes the app's coroutine dispatchers, read through LazyResourceSource. */
    public static final Provider RESOURCE_PROVIDER = new Provider() {
        @Override
        public Object get() {
            return new DefaultCoroutineDispatchers();
        }
    };

    /** Makes an HTTP client on the OkHttp engine, configured by {@code config}. */
    public static HttpClient create(Function1<? super HttpClientConfig<OkHttpConfig>, Unit> config) {
        return HttpClientKt.HttpClient(OkHttp.INSTANCE, config);
    }

    private Providers() {
    }
}
