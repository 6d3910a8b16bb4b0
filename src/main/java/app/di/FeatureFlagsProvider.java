package app.di;

import android.content.Context;

import app.config.FeatureFactory;

public final class FeatureFlagsProvider implements FlagsModule {
    public javax.inject.Provider flags;

    /**
     * flags is built once here from the context and module. Both the provider and the factory
     * receive the same 7.
     */
    public FeatureFlagsProvider(unnamed.AppModule module, Context context) {
        af.c_2 contextFactory = af.c_2.a(context);
        injection.ModuleProvider moduleProvider = new injection.ModuleProvider(7, module);
        this.flags = af.a_2.a(new FeatureFactory(contextFactory, moduleProvider, 7));
    }
}
