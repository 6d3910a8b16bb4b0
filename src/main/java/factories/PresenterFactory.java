package factories;

import app.onboarding.component.Args;
import app.remoteconfig.FeatureConfigRepository;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import scope.CoroutineDispatchers;

/**
 * Builds the feature toggles' ConfigRepository from the component's Args (its toggles state), the
 * scope that owns the flag flows and the CoroutineDispatchers. The id is the binding id the graph
 * gives it; every id builds the repository the same way. A new repository is made on each get(),
 * so the component wraps this in a scoped provider.
 */
public final class PresenterFactory implements Provider {
    public final Provider argsProvider;
    public final Provider scopeProvider;
    public final Provider dispatchersProvider;
    public final int id;

    public PresenterFactory(final Provider argsProvider, final Provider scopeProvider,
                            final Provider dispatchersProvider, final int id) {
        this.argsProvider = argsProvider;
        this.scopeProvider = scopeProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.id = id;
    }

    @Override
    public final Object get() {
        return provideRepository();
    }

    public final FeatureConfigRepository provideRepository() {
        // Each provider's value is cast with no check; a wrong type throws ClassCastException.
        final Args args = (Args) this.argsProvider.get();
        return new FeatureConfigRepository(
                args.getFeaturesState(),
                (CoroutineScope) this.scopeProvider.get(),
                (CoroutineDispatchers) this.dispatchersProvider.get());
    }
}
