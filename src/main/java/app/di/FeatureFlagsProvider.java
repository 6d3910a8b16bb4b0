/*
 * Builds the flags provider once, in the constructor. The context is wrapped in an InstanceFactory
 * and the module in a ComponentFactory, both are passed to a FeatureFactory, and that factory is
 * wrapped so its result is computed once and then reused.
 */
package app.di;

import android.content.Context;

import app.config.FeatureFactory;

public final class FeatureFlagsProvider implements FlagsModule {
    public javax.inject.Provider flags;

    public FeatureFlagsProvider(unnamed.AppModule module, Context context) {
        internal.provider.InstanceFactory contextFactory = internal.provider.InstanceFactory.of(context);
        injection.ComponentFactory moduleProvider = new injection.ComponentFactory(7, module);
        // DoubleCheck.provider caches the first result, so every later get returns that same
        // instance.
        this.flags = dagger.internal.DoubleCheck.provider(new FeatureFactory(contextFactory, moduleProvider, 7));
    }
}
