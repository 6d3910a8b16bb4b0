/*
 * Wires the on-boarding presenter as a Dagger provider graph. The dependencies are wrapped in an
 * instance factory, and FlowOwner.INSTANCE and a ResourceBinding over the resource source are
 * added. All three feed a PresenterFactory. FlowOwner and the presenter are each wrapped in a
 * DoubleCheck provider, so each is created once per component and then reused.
 */
package app.onboarding.component;

import app.cache.mapped.SelectableItem;
import app.resources.ResourceSource;
import app.ui.menu.FlowOwner;
import factories.PresenterFactory;
import bindings.ResourceBinding;

public final class OnBoardingComponent implements SelectableItem {

    public dagger.internal.Factory store;
    public javax.inject.Provider presenter;

    public OnBoardingComponent(ResourceSource resourceSource, Args onBoardingDependencies) {
        this.store = dagger.internal.InstanceFactory.create(onBoardingDependencies);
        javax.inject.Provider flowOwnerFactory = dagger.internal.DoubleCheck.provider(FlowOwner.INSTANCE);
        ResourceBinding resourceSourceFactory = new ResourceBinding(resourceSource, 1);
        dagger.internal.Factory instanceFactory = this.store;
        this.presenter = dagger.internal.DoubleCheck.provider(new PresenterFactory(instanceFactory, flowOwnerFactory, resourceSourceFactory, 1));
    }
}
