/*
 * Holds a provider for the feature component built by factory id 0, wrapped with DoubleCheck so
 * that every get returns one cached instance.
 */
package injection;

import app.core.AppServices;
import components.FeatureComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ComponentHolder implements ComponentProvider {
    public Provider provider;

    public ComponentHolder(AppServices appServices) {
        this.provider = DoubleCheck.provider(new ComponentFactory(0, appServices));
    }

    public final FeatureComponent getComponent() {
        return (FeatureComponent) this.provider.get();
    }
}
