package providers;

import android.content.Context;
import app.combo.ProductRepository;
import io.ktor.client.HttpClient;
import javax.inject.Provider;
import scope.CoroutineDispatchers;

/**
 * Builds the product repository from the HttpClient, the CoroutineDispatchers and the Context
 * its three providers supply. The id is the binding id the graph gives it; every id builds the
 * repository the same way. A new repository is made on each get(), so callers that share one
 * wrap this in a scoped provider.
 */
public final class ModelProvider implements Provider {
    public final Provider httpClientProvider;
    public final Provider dispatchersProvider;
    public final Provider contextProvider;
    public final int id;

    public ModelProvider(final Provider httpClientProvider, final Provider dispatchersProvider,
                         final Provider contextProvider, final int id) {
        this.httpClientProvider = httpClientProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.contextProvider = contextProvider;
        this.id = id;
    }

    @Override
    public final Object get() {
        return provideRepository();
    }

    public final ProductRepository provideRepository() {
        // Each provider's value is cast with no check; a wrong type throws ClassCastException.
        return new ProductRepository(
                (Context) this.contextProvider.get(),
                (HttpClient) this.httpClientProvider.get(),
                (CoroutineDispatchers) this.dispatchersProvider.get());
    }
}
