/*
 * Wires a provider chain from the API model and resource source. Both feed a FeatureFactory cached
 * by DoubleCheck, and a SwitchingProvider over that, cached again, becomes the exposed provider.
 */
package di;

import app.config.FeatureFactory;
import app.config.SwitchingProvider;
import app.model5.ApiModel;
import app.resources.ResourceSource;

import bindings.ResourceBinding;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;


public final class DependencyGraphImpl implements DependencyGraph {
    public Provider provider;

    public DependencyGraphImpl(ApiModel apiModel, ResourceSource resourceSource) {
        Provider refProvider = DoubleCheck.provider(new FeatureFactory(new unnamed.SwitchingProvider(apiModel, 4), new ResourceBinding(resourceSource, 3), 5));
        this.provider = DoubleCheck.provider(new SwitchingProvider(refProvider, 11));
    }
}
