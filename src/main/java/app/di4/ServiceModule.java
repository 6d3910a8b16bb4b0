package app.di4;

import app.effects.Effect;
import app.resources.ResourceSource;
import app.typesystem.TypeSystemAdapter;
import bindings.ResourceBinding;

public final class ServiceModule implements Provider {

    public javax.inject.Provider provider;

    public ServiceModule(TypeSystemAdapter typeSystemAdapter, Effect effect, ResourceSource resourceSource) {

        ComponentProvider componentProvider = new ComponentProvider(effect, 0);
        ResourceBinding resourceProvider = new ResourceBinding(resourceSource, 5);
        // The provider chain is built once here. Mode 0 makes componentProvider supply the
        // payment processor (AppComponent's viewModelProvider), which case 0 pays through.
        provider = dagger.internal.DoubleCheck.provider(new RepositorySwitchProvider(typeSystemAdapter, componentProvider, resourceProvider, 0));

    }

}
