package bindings;

import app.resources.LazyResourceSource;
import app.resources.ResourceSource;
import dagger.internal.Preconditions;
import scope.CoroutineDispatchers;

/**
 * Supplies the CoroutineDispatchers of a resource source. The kind is the binding id the graph
 * gives it; every kind resolves the dispatchers the same way. source must be a
 * LazyResourceSource, or the cast throws ClassCastException.
 */
public final class ResourceBinding implements javax.inject.Provider {
    public final int kind;
    public final ResourceSource source;

    public ResourceBinding(final ResourceSource source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        return provideDispatchers();
    }

    public final CoroutineDispatchers provideDispatchers() {
        CoroutineDispatchers dispatchers = ((LazyResourceSource) this.source).getResource();
        Preconditions.checkNotNullFromComponent(dispatchers);
        return dispatchers;
    }
}
