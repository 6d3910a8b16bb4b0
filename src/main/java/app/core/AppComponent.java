/*
 * Wires a fixed graph of javax.inject providers in its constructor and exposes one result, the
 * PaymentsUseCase from controllerProvider. Most providers are wrapped in Dagger's DoubleCheck, so
 * each builds its object on the first get() and then hands back that same object. Constructor
 * arguments flow into small case-selecting providers, then into two screenProvider2-based
 * providers grouped in a SetFactory. That set feeds controllerProvider, and controllerProvider
 * plus the same set then feed viewModelProvider. Each field is assigned before any provider that
 * reads it, so the order of the constructor's steps matters.
 */
package app.core;

import android.content.Context;

import app.analytics2.ScreenProvider;
import app.bridge.CoreBridge;
import bridging.BridgeProvider;
import app.cache.mapped.SelectableItem;
import app.effects.Effect;
import app.effects.PaymentsUseCase;
import app.factory.IndexedProvider;
import app.factory.InteractorFactory;
import app.factory.ItemProvider;
import app.factory.NetworkServiceFactory;
import bindings.ResourceBinding;
import injection.ComponentProvider;
import kitchen.api.ComboContract;
import launch.LaunchRepositoryProvider;
import app.api.marker.SerializableMarker;
import app.model5.ApiModel;
import app.resources.ResourceSource;
import app.di3.AppServiceComponent;
import app.obtatec.ProviderSupplier;
import unnamed.SwitchingProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppComponent implements Effect {

    /**
     * Holds the first AppServices argument; the second one, appServices2, goes only into
     * serviceFactory.
     */
    public final AppServices getController;
    public internal.provider.InstanceFactory contextProvider;
    public javax.inject.Provider controllerProvider;
    public CaseProvider caseProvider;
    public internal.provider.SetFactory providerList;
    public javax.inject.Provider dataProvider;
    public ResourceBinding factoryHolder;
    public javax.inject.Provider listProvider;
    public javax.inject.Provider filterProvider;
    public javax.inject.Provider viewModelProvider;
    public SwitchingProvider repository;
    public javax.inject.Provider presenterProvider;
    public NetworkServiceFactory serviceFactory;
    public javax.inject.Provider sessionProvider;

    public AppComponent(ScreenProvider screenProvider, ScreenProvider screenProvider2, AppServices appServices, AppServices appServices2, ApiModel apiModel, ResourceSource resourceSource, ComponentProvider componentProvider, AppServiceComponent appServiceComponent, ComboContract comboContract, SelectableItem selectableItem, CoreBridge coreBridge, LaunchRepositoryProvider launchRepositoryProvider, SerializableMarker serializableMarker, Context context) {
        this.getController = appServices;
        internal.provider.InstanceFactory instanceFactory = internal.provider.InstanceFactory.of(context);
        this.contextProvider = instanceFactory;
        // Differs from sessionProvider, built below on the same context, only in the trailing int
        // (2 here, 1 there); this one is later handed to controllerProvider's RepositoryProvider.
        this.dataProvider = dagger.internal.DoubleCheck.provider(new ContextProvider(screenProvider, instanceFactory, 2));
        this.factoryHolder = new ResourceBinding(resourceSource, 11);
        // This one SwitchingProvider instance feeds serviceFactory here and, through the
        // repository field, presenterProvider's ContextProvider.
        SwitchingProvider switchingProvider = new SwitchingProvider(apiModel, 17);
        this.repository = switchingProvider;
        this.serviceFactory = new NetworkServiceFactory(appServices2, switchingProvider, 3);
        // Index 0 picks case 0 of CaseProvider, which reads the ConfigRepository from
        // selectableItem cast to OnBoardingComponent.
        this.caseProvider = new CaseProvider(selectableItem, 0);
        // Reads contextProvider, factoryHolder, serviceFactory and caseProvider, so all four must
        // be assigned above. The inner CardsPaymentsRepositoryProvider gets its own DoubleCheck
        // inside the outer one, giving one shared instance at each level.
        this.listProvider = dagger.internal.DoubleCheck.provider(new CardsRepositoryProvider(screenProvider2, dagger.internal.DoubleCheck.provider(new CardsPaymentsRepositoryProvider(screenProvider2, this.contextProvider, this.factoryHolder, this.serviceFactory, this.caseProvider)), 1));
        SourceCaseProvider sourceCaseProvider = new SourceCaseProvider(componentProvider, 0);
        ManagerCaseProvider managerCaseProvider = new ManagerCaseProvider(launchRepositoryProvider, 0);
        ResourceBinding providerHolder = this.factoryHolder;
        NetworkServiceFactory networkServiceFactory = this.serviceFactory;
        CaseProvider currentCaseProvider = this.caseProvider;
        // Reuses the factoryHolder, serviceFactory and caseProvider already given to listProvider,
        // and adds the component and activity-watcher providers built just above.
        this.filterProvider = dagger.internal.DoubleCheck.provider(new InteractorFactory(screenProvider2, sourceCaseProvider, providerHolder, networkServiceFactory, currentCaseProvider, managerCaseProvider, 3));
        int i = internal.provider.SetFactory.SIZE_HINT;
        // Capacity 2 matches the two providers added next; listProvider goes in before
        // filterProvider, and the second list passed to SetFactory is empty.
        ArrayList arrayListInitialize = new ArrayList(2);
        List list = Collections.emptyList();
        arrayListInitialize.add(this.listProvider);
        arrayListInitialize.add(this.filterProvider);
        internal.provider.SetFactory setFactory = new internal.provider.SetFactory(arrayListInitialize, list);
        this.providerList = setFactory;
        javax.inject.Provider currentDataProvider = this.dataProvider;
        ResourceBinding providerHolder2 = this.factoryHolder;
        // Depends on the set built above, so listProvider and filterProvider must exist before
        // this step.
        javax.inject.Provider paymentsUseCaseProvider = dagger.internal.DoubleCheck.provider(new RepositoryProvider(screenProvider, currentDataProvider, setFactory, providerHolder2, 1));
        this.controllerProvider = paymentsUseCaseProvider;
        // The paymentsUseCaseProvider local and this.providerList are the same objects as
        // controllerProvider and setFactory, so the view model receives the very use case provider
        // and set that getPaymentsUseCase uses.
        this.viewModelProvider = dagger.internal.DoubleCheck.provider(new InteractorFactory(screenProvider, paymentsUseCaseProvider, new ProviderSupplier(appServiceComponent, 1), new BridgeProvider(coreBridge, 1), new IndexedProvider(serializableMarker, 1), this.providerList, 2));
        SwitchingProvider switchingProvider2 = this.repository;
        ContextProvider repositoryContextProvider = new ContextProvider(screenProvider, switchingProvider2, 0);
        ItemProvider itemProvider = new ItemProvider(comboContract, 1);
        ResourceBinding providerHolder3 = this.factoryHolder;
        this.presenterProvider = dagger.internal.DoubleCheck.provider(new RepositoryProvider(screenProvider, repositoryContextProvider, itemProvider, providerHolder3, 0));
        internal.provider.InstanceFactory instanceFactory2 = this.contextProvider;
        this.sessionProvider = dagger.internal.DoubleCheck.provider(new ContextProvider(screenProvider, instanceFactory2, 1));
    }

    public final PaymentsUseCase getPaymentsUseCase() {
        // The cast throws ClassCastException if the provider yields another type; since
        // controllerProvider is a DoubleCheck, every call after the first returns the same object.
        return (PaymentsUseCase) this.controllerProvider.get();
    }
}
