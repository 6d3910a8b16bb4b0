package app.onboarding.component;

import app.cache.mapped.SelectableItem;
import app.resources.ResourceSource;
import app.ui.menu.FlowOwner;
import factories.PresenterFactory;
import factories.ResourceSourceFactory;

/**
 * The store is assigned before the presenter is built, because the presenter factory takes that
 * same store as its instance source.
 */
public final class OnBoardingComponent implements SelectableItem {

    public af.c_2 store;
    public javax.inject.Provider presenter;

    public OnBoardingComponent(ResourceSource resourceSource, OnBoardingComponentDependencies onBoardingDependencies) {
        this.store = af.c_2.a(onBoardingDependencies);
        javax.inject.Provider flowOwnerFactory = af.a_2.a(FlowOwner.INSTANCE);
        ResourceSourceFactory resourceSourceFactory = new ResourceSourceFactory(resourceSource, 1);
        af.c_2 instanceFactory = this.store;
        this.presenter = af.a_2.a(new PresenterFactory(instanceFactory, flowOwnerFactory, resourceSourceFactory, 1));
    }
}
