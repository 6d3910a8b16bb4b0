/*
 * Builds the feature provider and the interactor provider from the given APIs, repositories and
 * component. The constructor wires each factory by hand. Both the FeatureProvider and the
 * InteractorFactory receive the same ResourceBinding instance. Both results are wrapped in
 * DoubleCheck, so each underlying factory is created lazily once and then shared.
 */
package app.obtatec;

import app.di3.AppServiceComponent;
import app.di4.ProviderFactory;
import app.factory.InteractorFactory;
import app.factory.NetworkServiceFactory;
import app.factory.ResultProvider;
import app.markers.Tagged;
import app.model5.ApiModel;
import app.onboarding.dependencies.OnBoardingDependencies;
import app.resources.ResourceSource;
import products.ProductsApi;
import startup.LaunchRepository;
import bindings.ResourceBinding;
import refund.RefundNeedApi;
import unnamed.SwitchingProvider;

public final class ViewModelFactory implements Tagged {
    public final LaunchRepository launchRepository;
    public final ApiModel apiModel;
    public ResourceBinding featureProvider;
    public javax.inject.Provider resourceProvider;
    public javax.inject.Provider interactorProvider;

    public ViewModelFactory(LaunchRepository launchRepository, ApiModel apiModel, ResourceSource resourceSource, OnBoardingDependencies onBoardingDependencies, ProductsApi productsApi, RefundNeedApi refundNeedApi, AppServiceComponent appServiceComponent) {
        LaunchRepository launchRepository2 = launchRepository;
        ApiModel apiModel2 = apiModel;
        this.launchRepository = launchRepository2;
        this.apiModel = apiModel2;
        // The integer arguments passed to these factories select which binding each one serves.
        ProviderFactory providerFactory = new ProviderFactory(onBoardingDependencies, 2);
        SwitchingProvider switchingProvider = new SwitchingProvider(apiModel2, 15);
        ResourceBinding tagProvider = new ResourceBinding(resourceSource, 10);
        this.featureProvider = tagProvider;
        SwitchingProvider switchingProvider2 = switchingProvider;
        // DoubleCheck.provider caches the first result, so every later get returns that same
        // FeatureProvider product.
        this.resourceProvider = dagger.internal.DoubleCheck.provider(new FeatureProvider(launchRepository2, providerFactory, switchingProvider2, tagProvider, 0));
        // The interactor factory reuses this.featureProvider and gets a ProviderSupplier with id 0
        // that resolves the StringResolver from appServiceComponent.
        javax.inject.Provider create = dagger.internal.DoubleCheck.provider(new InteractorFactory(launchRepository2, new NetworkServiceFactory(launchRepository2, new SwitchingProvider(apiModel2, 16), 2), new ResultProvider(productsApi, 2), new ServiceProvider(refundNeedApi, 0), new ProviderSupplier(appServiceComponent, 0), this.featureProvider, 1));
        this.interactorProvider = create;
    }
}
