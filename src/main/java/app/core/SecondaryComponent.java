/*
 * Builds the providers behind two payments screens in its constructor and hands them out through
 * its two getters. storeProvider and routerProvider share the same thirdProvider, fourthProvider
 * and contextHolder, so both see one PaymentsScreenOpenParams instance. Each ModuleServiceFactory
 * is wrapped in DoubleCheck, so routerProvider's builder receives one cached PaymentsCache,
 * PaymentsSession, FioValidator and PaymentsRouter.
 */
package app.core;

import app.analytics2.ScreenProvider;
import app.bridge.CoreBridge;
import bridging.BridgeProvider;
import app.effects.Effect;
import app.factory.InteractorFactory;
import app.factory.ItemProvider;
import kitchen.api.ComboContract;
import app.di4.CachingProviderFactory;
import app.di4.ComponentProvider;
import app.di3.AppServiceComponent;
import app.session.PaymentsScreenOpenParams;
import app.settings2.FeatureApi;
import app.obtatec.ProviderSupplier;

public final class SecondaryComponent {

    public javax.inject.Provider cacheProvider;
    public ComponentProvider firstProvider;
    public javax.inject.Provider storeProvider;
    public ComponentProvider secondProvider;
    public ProviderSupplier thirdProvider;
    public CachingProviderFactory fourthProvider;
    public javax.inject.Provider authProvider;
    public javax.inject.Provider sessionProvider;
    public internal.provider.InstanceFactory contextHolder;
    public javax.inject.Provider routerProvider;

    public SecondaryComponent(ScreenProvider screenProvider, AppServices appServices, ComboContract comboContract, Effect effect, AppServiceComponent appServiceComponent, FeatureApi featureApi, CoreBridge coreBridge, PaymentsScreenOpenParams paymentsScreenOpenParams) {
        // firstProvider and secondProvider wrap the same Effect with indexes 1 and 3; a third
        // ComponentProvider with index 2 is created inline for routerProvider.
        this.firstProvider = new ComponentProvider(effect, 1);
        this.secondProvider = new ComponentProvider(effect, 3);
        this.thirdProvider = new ProviderSupplier(appServiceComponent, 2);
        this.fourthProvider = new CachingProviderFactory(featureApi, 1);
        this.contextHolder = internal.provider.InstanceFactory.of(paymentsScreenOpenParams);
        // Reads firstProvider through contextHolder, so those five fields must be assigned above
        // this line.
        this.storeProvider = dagger.internal.DoubleCheck.provider(new InteractorFactory(appServices, this.firstProvider, this.secondProvider, this.thirdProvider, this.fourthProvider, this.contextHolder, 4));
        // By ModuleServiceFactory's switch, index 2 yields PaymentsCache, 1 PaymentsSession, 3
        // falls to the default and yields FioValidator, and 0 yields PaymentsRouter; authProvider
        // therefore supplies a FioValidator.
        this.cacheProvider = dagger.internal.DoubleCheck.provider(new ModuleServiceFactory(screenProvider, 2));
        this.sessionProvider = dagger.internal.DoubleCheck.provider(new ModuleServiceFactory(screenProvider, 1));
        this.authProvider = dagger.internal.DoubleCheck.provider(new ModuleServiceFactory(screenProvider, 3));
        javax.inject.Provider routerSource = dagger.internal.DoubleCheck.provider(new ModuleServiceFactory(screenProvider, 0));
        // routerSource stays local, so the router reaches callers only through this
        // PaymentsScreenProvider; the outer DoubleCheck makes the built object shared across get()
        // calls.
        this.routerProvider = dagger.internal.DoubleCheck.provider(new PaymentsScreenProvider(appServices, this.contextHolder, this.cacheProvider, this.sessionProvider, this.authProvider, routerSource, new ComponentProvider(effect, 2), new ItemProvider(comboContract, 2), this.thirdProvider, this.fourthProvider, new BridgeProvider(coreBridge, 2)));
    }

    /** The new card screen's view model (PaymentsScreenProvider builds it). */
    public javax.inject.Provider getNewCardViewModelProvider() {
        return this.routerProvider;
    }

    /** The payments screen's view model (InteractorFactory builds it). */
    public javax.inject.Provider getPaymentsViewModelProvider() {
        return this.storeProvider;
    }
}
