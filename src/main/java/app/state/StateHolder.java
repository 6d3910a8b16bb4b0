package app.state;

import internal.provider.ScopedProvider;

import ch.FeatureProvider;

public final class StateHolder implements StateContract {

    public FeatureProvider store;

    public StateHolder() {
        // The provider is created once, at construction.
        FeatureProvider provider = ScopedProvider.create(a7.n_2.d);
        this.store = provider;
    }
}
