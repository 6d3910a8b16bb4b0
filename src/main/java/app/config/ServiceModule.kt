/*
 * Builds the application's provider graph once, in the init block, and exposes it as a read-only
 * map from a requested class to the provider that makes it. Each field holds one provider, and
 * later providers take earlier fields as inputs, so the assignments run in dependency order. A
 * provider wrapped in dagger.internal.DoubleCheck.provider computes its value on the first get()
 * and returns that same object afterwards, while a plain lambda builds a new object on every call.
 * SwitchingProvider entries cast and null-check the value of the provider they wrap. Two groups of
 * providers are gathered through SetFactory into single inputs.
 */
package app.config

import analytics2.LaunchComponentFactory
import android.content.Context
import app.api.marker.SerializableMarker
import app.bridge.CoreBridge
import app.cache.mapped.SelectableItem
import app.contracts.ProviderGateway as ContractProvider
import app.di.ConfigModule
import app.di.FlagsModule
import app.di3.AppServiceComponent
import app.di4.Provider
import app.effects.Effect
import app.factory.ProviderBinding
import app.markers.Tagged
import app.model5.ApiModel
import app.navigation2.ComposeHelpers
import app.onboarding.dependencies.OnBoardingDependencies
import app.onboarding.events.OnBoardingEvents
import app.onboarding.state.OnBoardingStateEvents
import app.profile3.ProfileUtils
import app.registration.RegistrationComponent
import app.profile.ProfileFactory
import app.registration.RegistrationFactory
import activityfeature.ActivityComponent
import activityfeature.ActivityFeature
import app.auth.AuthComponent
import app.auth.AuthFeature
import app.blocking.BlockingComponent
import app.blocking.BlockingFeature
import app.bridge.ViewModelHolder
import app.profile.ProfileFeature
import app.profile2.ProfileScreenComponent
import app.profile2.ProfileScreenFactory
import app.settings2.FeatureApi
import app.state.StateContract
import app.util.AppUtils
import appliances.AppliancesApi
import binding.AppBinder
import clock.ClockSource
import kitchen.api.ComboContract
import components.ComponentHolder
import di.DependencyGraph
import di2.DependencyProvider
import dispatch.ProcessLifecycle
import factories.FactoryApi
import features.EventListener
import injection.ComponentProvider
import launch.LaunchRepositoryProvider
import modules.ContextModule
import pushapi.PushReceiver
import orders.OrderStatusApi
import products.ProductsApi
import providers.DerivedProvider
import push.PushApi
import referral.ReferralCodeEditApi
import refund.RefundNeedApi
import remote.RemoteApi
import repository.StateRepository
import app.resources.ResourceSource
import session.SessionSource
import sources.ProviderSource
import startup.ApplicationInitializer
import app.profile2.StorageAccess
import support.SharedDefaults
import targeting.ResponseModelThree
import unnamed.AppModule
import unnamed.DependencyFactory
import unnamed.ServiceGraphComponent
import java.util.Collections

/**
 * contextStore feeds every ApiFactory below and flagSource feeds only the four FlagValueSupplier
 * theme providers. contextModule is asked for its Context once, at the start of init.
 */
class ServiceModule(
    contextStore: AppModule,
    flagSource: AppModule,
    contextModule: ContextModule,
) {

    /**
     * Wraps the Context from contextModule as a fixed-instance factory, so every get() returns
     * that same object; it is the direct input of many providers below.
     */
    @JvmField var contextHolder: dagger.internal.Factory<Context>

    /**
     * Memoized, and a shared input of the HTTP client, push, session, token, login,
     * ServiceFactory, service graph and dependency graph providers, so all of them receive one
     * instance.
     */
    @JvmField var apiClientProvider: javax.inject.Provider<*>

    /**
     * Mapped under ApiModel. The auth, checkout, orders and messaging lambdas cast its value to
     * di2.AppComponent or ApiModel, so its one cached object must pass each of those casts or the
     * call fails with ClassCastException.
     */
    @JvmField var httpClientProvider: javax.inject.Provider<*>

    /**
     * Mapped under FlagsModule: switchId 6 casts the inner value to FlagsModule and rejects null.
     */
    @JvmField var repositoryProvider: javax.inject.Provider<*>

    /**
     * Memoized SharedDefaults.instance, a shared input of many providers from schedulerProvider
     * down to diProviderFactory.
     */
    @JvmField var dispatcherProvider: javax.inject.Provider<*>

    /**
     * Mapped under ResourceSource; the checkout lambda casts its value to the same type.
     */
    @JvmField var schedulerProvider: javax.inject.Provider<*>

    /**
     * Mapped under StateContract; built over a local clock provider that nothing else uses.
     */
    @JvmField var ioProvider: javax.inject.Provider<*>

    /**
     * Mapped under StateRepository and passed as the last argument of the checkout component.
     */
    @JvmField var stateRepositoryProvider: javax.inject.Provider<*>

    /**
     * Memoized raw value behind productsFactory and one of ServiceFactory's five inputs, so both
     * see one instance.
     */
    @JvmField var productsApiProvider: javax.inject.Provider<*>

    /**
     * Not memoized itself, but it forwards to memoized productsApiProvider, so every get() returns
     * the same object, cast to ProductsApi by switchId 1.
     */
    @JvmField var productsFactory: SwitchingProvider

    /**
     * switchId 3 yields a StorageAccess; themeFeatureProvider casts the same value to
     * app.profile2.StorageProvider.
     */
    @JvmField var settingsFactory: SwitchingProvider

    /**
     * switchId 0 casts the cached ResponseModelThree.instance value to OrderStatusApi.
     */
    @JvmField var orderStatusFactory: SwitchingProvider

    /**
     * Mapped under ConfigModule, over ComponentHolder.instance, with no DoubleCheck at this level.
     */
    @JvmField var marketingFactory: DelegatingProvider

    /**
     * Memoized; read by profileDataFactory, the referral and remote API providers, ServiceFactory
     * and set entry cacheSetE.
     */
    @JvmField var retrofitProvider: javax.inject.Provider<*>

    /**
     * Mapped under both SerializableMarker and ProfileFeature, so the two keys resolve to one
     * cached object; profileFactory and the checkout lambda read it too.
     */
    @JvmField var profileDataFactory: SwitchingProvider

    /**
     * switchId 5; unlike most DependencyFactory entries here, the one it wraps has no DoubleCheck
     * around it.
     */
    @JvmField var referralFactory: SwitchingProvider

    /**
     * Mapped under AppliancesApi, over ProcessLifecycle.instance.
     */
    @JvmField var appliancesFactory: DelegatingProvider

    /**
     * switchId 7 casts the value of the local pushReceiverSource to PushReceiver; nothing at this
     * level caches it.
     */
    @JvmField var pushReceiverFactory: SwitchingProvider

    /**
     * Cached at two levels: the inner DependencyProvider's value and the outer switchId 4 result,
     * cast to PushApi.
     */
    @JvmField var pushFactory: javax.inject.Provider<*>

    /**
     * Memoized ComposeHelpers.cachePool, shared by comboFactory, ServiceFactory and set entry
     * cacheSetD.
     */
    @JvmField var gsonProvider: javax.inject.Provider<*>

    /**
     * Mapped under ComboContract; the checkout lambda casts its value to ComboContract.
     */
    @JvmField var comboFactory: DelegatingProvider

    /**
     * Mapped under SessionSource.
     */
    @JvmField var sessionFactory: DelegatingProvider

    /**
     * Mapped under RemoteApi; built over retrofitProvider, not over contextHolder.
     */
    @JvmField var remoteApiFactory: DelegatingProvider

    /**
     * Memoized and built from apiClientProvider rather than contextHolder; an input of
     * tokenProvider, authProvider and loginProvider.
     */
    @JvmField var sessionProvider: javax.inject.Provider<*>

    /**
     * Memoized; feeds refundFactory and set entry cacheSetA.
     */
    @JvmField var tokenProvider: javax.inject.Provider<*>

    /**
     * switchId 8 casts tokenProvider's cached value to RefundNeedApi.
     */
    @JvmField var refundFactory: SwitchingProvider

    /**
     * Mapped under OnBoardingDependencies; the AuthFeature key uses authFeatureProvider instead.
     */
    @JvmField var authProvider: javax.inject.Provider<*>

    /**
     * Memoized; feeds factoryApiFactory and set entry cacheSetB.
     */
    @JvmField var loginProvider: javax.inject.Provider<*>

    /**
     * Mapped under FactoryApi.
     */
    @JvmField var factoryApiFactory: DelegatingProvider

    /**
     * Memoized; shared by effectFactory, serviceGraphFactory and diProviderFactory.
     */
    @JvmField var cartProvider: javax.inject.Provider<*>

    /**
     * Mapped under Effect. profileFactory casts its value to app.core.AppComponent and the
     * checkout lambda to Effect, so one object has to satisfy both casts.
     */
    @JvmField var effectFactory: DelegatingProvider

    /**
     * Mapped under ProviderBinding.
     */
    @JvmField var providerBindingFactory: DelegatingProvider

    /**
     * Memoized; dao, launch component, onboarding state and contract provider entries all build on
     * it.
     */
    @JvmField var dbProvider: javax.inject.Provider<*>

    /**
     * Memoized and derived from dbProvider; launchRepositoryFactory forwards to it directly.
     */
    @JvmField var daoProvider: javax.inject.Provider<*>

    /**
     * Mapped under LaunchComponentFactory.
     */
    @JvmField var launchComponentProvider: DelegatingProvider

    /**
     * Memoized ProfileUtils.sharedPool, shared by taggedFactory and set entry cacheSetC.
     */
    @JvmField var sharedPoolProvider: javax.inject.Provider<*>

    /**
     * Mapped under Tagged.
     */
    @JvmField var taggedFactory: DelegatingProvider

    /**
     * Mapped under CoreBridge. authFeatureProvider casts its value to ViewModelHolder and the
     * checkout lambda to CoreBridge.
     */
    @JvmField var coreBridgeFactory: DelegatingProvider

    /**
     * cacheSetA to cacheSetE are the five members of the set given to eventListenerProvider; each
     * pairs contextStore with one shared provider and its own index.
     */
    @JvmField var cacheSetA: ApiFactory

    @JvmField var cacheSetB: ApiFactory

    @JvmField var cacheSetC: ApiFactory

    @JvmField var cacheSetD: ApiFactory

    @JvmField var cacheSetE: ApiFactory

    /**
     * Mapped under EventListener; its chain of wrappers around the set has no DoubleCheck.
     */
    @JvmField var eventListenerProvider: DelegatingProvider

    /**
     * Mapped under ComponentProvider; activityFeatureProvider casts its value to
     * injection.ComponentHolder.
     */
    @JvmField var componentProviderFactory: DelegatingProvider

    /**
     * switchId 10 takes SwitchingProvider's else branch and yields an AppServiceComponent;
     * profileFactory and the checkout lambda read it.
     */
    @JvmField var appServiceFactory: SwitchingProvider

    /**
     * Mapped under NamedKey and built from a fixed string rather than from the Context.
     */
    @JvmField var namedKeyFactory: DelegatingProvider

    /**
     * Mapped under ServiceGraphComponent.
     */
    @JvmField var serviceGraphFactory: DelegatingProvider

    /**
     * Mapped under ConfigSource; its DependencyFactory has no DoubleCheck.
     */
    @JvmField var configSourceFactory: DelegatingProvider

    /**
     * Mapped under AppBinder; its DependencyFactory has no DoubleCheck.
     */
    @JvmField var appBinderFactory: DelegatingProvider

    /**
     * Mapped under DependencyGraph; the checkout lambda casts its value to the same type.
     */
    @JvmField var dependencyGraphFactory: DelegatingProvider

    /**
     * Mapped under the imported app.di4.Provider class, not javax.inject.Provider.
     */
    @JvmField var diProviderFactory: DelegatingProvider

    /**
     * themeProvider0 to themeProvider3 are memoized FlagValueSupplier values over flagSource and
     * are the four members of the set that routeProvider takes.
     */
    @JvmField var themeProvider0: javax.inject.Provider<*>

    @JvmField var themeProvider1: javax.inject.Provider<*>

    @JvmField var themeProvider2: javax.inject.Provider<*>

    @JvmField var themeProvider3: javax.inject.Provider<*>

    /**
     * Memoized; selectableItemFactory and onBoardingEventsFactory both build on it.
     */
    @JvmField var routeProvider: javax.inject.Provider<*>

    /**
     * Mapped under SelectableItem.
     */
    @JvmField var selectableItemFactory: DelegatingProvider

    /**
     * Mapped under OnBoardingEvents.
     */
    @JvmField var onBoardingEventsFactory: DelegatingProvider

    /**
     * switchId 9 casts the cached ApplicationInitializer.instance to FeatureApi; the checkout
     * lambda reads it.
     */
    @JvmField var featureApiFactory: SwitchingProvider

    /**
     * Mapped under LaunchRepositoryProvider, forwarding to the cached daoProvider.
     */
    @JvmField var launchRepositoryFactory: DelegatingProvider

    /**
     * Mapped under OnBoardingStateEvents.
     */
    @JvmField var onBoardingStateFactory: DelegatingProvider

    /**
     * Mapped under ContractProvider, the import alias of app.contracts.ProviderGateway.
     */
    @JvmField var contractProviderFactory: DelegatingProvider

    /** The registration feature, built anew for each registration. */
    @JvmField var registrationFactory: javax.inject.Provider<*>

    /** The sign-in feature: the auth store's data and the session as the API reports it. */
    @JvmField var authFeatureProvider: javax.inject.Provider<*>

    /** The device-blocking feature. */
    @JvmField var blockingFeatureProvider: javax.inject.Provider<*>

    /** The activity feature: the primary component that MainActivity attaches itself to. */
    @JvmField var activityFeatureProvider: javax.inject.Provider<*>

    /** The profile screen feature, built anew for each profile edit screen. */
    @JvmField var profileScreenFactory: javax.inject.Provider<*>

    /** The theme feature: the theme state that the storage feature holds. */
    @JvmField var themeFeatureProvider: javax.inject.Provider<*>

    /** The checkout feature: the basket screen's view model over the basket, address, payment and profile features. */
    @JvmField var checkoutFeatureProvider: javax.inject.Provider<*>

    /** The orders API the order screen reads an order from. */
    @JvmField var orderRepositoryProvider: javax.inject.Provider<*>

    /**
     * The chat messaging feature (app.factory2.MessagingComponentImpl): one message sender on the
     * app's HTTP client, the container of the texts it sends later, and the unread-messages count,
     * as app.factory2.ClientProvider's kinds build them.
     */
    @JvmField var messagingFeatureProvider: javax.inject.Provider<*>

    /**
     * The bonuses feature (ProfileFactory): the company discounts of the payment component
     * (app.core.AppComponent, registered under Effect), the profile data and the resources.
     */
    @JvmField var profileFactory: javax.inject.Provider<*>

    /**
     * Each statement reads only fields or locals assigned above it, so moving a line above its
     * inputs would pass an unset field. The lambdas at the end read fields only when invoked, by
     * which time every field is set.
     */
    init {
        contextHolder = dagger.internal.InstanceFactory.create(contextModule.provideContext())
        apiClientProvider = dagger.internal.DoubleCheck.provider(DependencyFactory(contextHolder, 20))
        // Mapped under ApiModel; caching at this level means every consumer sees the one object
        // built over apiClientProvider's one instance.
        httpClientProvider = dagger.internal.DoubleCheck.provider(
            DelegatingProvider(
                contextProvider = apiClientProvider,
                id = 29,
            ),
        )
        // Two caching layers: the inner one keeps the delegating provider's value and the outer
        // one keeps the cast result, so FlagsModule is produced at most once.
        repositoryProvider = dagger.internal.DoubleCheck.provider(
            SwitchingProvider(
                provider = dagger.internal.DoubleCheck.provider(DelegatingProvider(contextHolder, 0)),
                switchId = 6,
            ),
        )
        dispatcherProvider = dagger.internal.DoubleCheck.provider(SharedDefaults.instance)
        schedulerProvider = dagger.internal.DoubleCheck.provider(
            DelegatingProvider(
                contextProvider = dispatcherProvider,
                id = 24,
            ),
        )
        // Local because only ioProvider takes it.
        val clockProvider = dagger.internal.DoubleCheck.provider(ClockSource.instance)
        ioProvider = dagger.internal.DoubleCheck.provider(
            DelegatingProvider(
                contextProvider = clockProvider,
                id = 27,
            ),
        )
        // Local because only stateRepositoryProvider takes it.
        val okHttpProvider = dagger.internal.DoubleCheck.provider(StateRepositorySource.a)
        stateRepositoryProvider = dagger.internal.DoubleCheck.provider(
            DelegatingProvider(
                contextProvider = okHttpProvider,
                id = 25,
            ),
        )
        productsApiProvider = dagger.internal.DoubleCheck.provider(DependencyFactory(contextHolder, 24))
        // No DoubleCheck here: caching comes from productsApiProvider, so once the first get()
        // succeeds each later call returns the same ProductsApi.
        productsFactory = SwitchingProvider(
            provider = productsApiProvider,
            switchId = 1,
        )
        settingsFactory = SwitchingProvider(
            provider = dagger.internal.DoubleCheck.provider(DependencyFactory(contextHolder, 26)),
            switchId = 3,
        )
        // Trace: get() with switchId 0 goes through provideInstance, casts the cached
        // ResponseModelThree.instance value to OrderStatusApi and fails if it is null.
        orderStatusFactory = SwitchingProvider(
            provider = dagger.internal.DoubleCheck.provider(ResponseModelThree.instance),
            switchId = 0,
        )
        marketingFactory = DelegatingProvider(
            contextProvider = ComponentHolder.instance,
            id = 28,
        )
        retrofitProvider = dagger.internal.DoubleCheck.provider(DependencyFactory(contextHolder, 25))
        profileDataFactory = SwitchingProvider(
            provider = retrofitProvider,
            switchId = 2,
        )
        referralFactory = SwitchingProvider(
            provider = DependencyFactory(retrofitProvider, 28),
            switchId = 5,
        )
        appliancesFactory = DelegatingProvider(
            contextProvider = ProcessLifecycle.instance,
            id = 14,
        )
        // Local because two providers take it: pushReceiverFactory directly and pushFactory's
        // inner DependencyProvider. Arguments are positional, and the inner call below passes
        // dispatcherProvider before apiClientProvider, the reverse of this call.
        val pushReceiverSource = DependencyProvider(
            contextHolder,
            AppUtils.sharedCache,
            apiClientProvider,
            dispatcherProvider,
            2,
        )
        pushReceiverFactory = SwitchingProvider(
            provider = pushReceiverSource,
            switchId = 7,
        )
        pushFactory = dagger.internal.DoubleCheck.provider(
            SwitchingProvider(
                provider = dagger.internal.DoubleCheck.provider(
                    DependencyProvider(
                        contextHolder,
                        pushReceiverSource,
                        dispatcherProvider,
                        apiClientProvider,
                        1,
                    ),
                ),
                switchId = 4,
            ),
        )
        gsonProvider = dagger.internal.DoubleCheck.provider(ComposeHelpers.cachePool)
        comboFactory = DelegatingProvider(
            contextProvider = gsonProvider,
            id = 8,
        )
        sessionFactory = DelegatingProvider(
            contextProvider = dagger.internal.DoubleCheck.provider(DependencyFactory(contextHolder, 18)),
            id = 26,
        )
        remoteApiFactory = DelegatingProvider(
            contextProvider = DependencyFactory(retrofitProvider, 27),
            id = 23,
        )
        sessionProvider = dagger.internal.DoubleCheck.provider(DependencyFactory(apiClientProvider, 17))
        // tokenProvider and loginProvider receive the same three providers in the same order and
        // differ only in providerId, 2 versus 3.
        tokenProvider = dagger.internal.DoubleCheck.provider(
            DerivedProvider(
                factoryId = apiClientProvider,
                downstreamId = dispatcherProvider,
                id = sessionProvider,
                providerId = 2,
            ),
        )
        refundFactory = SwitchingProvider(
            provider = tokenProvider,
            switchId = 8,
        )
        // Memoized, over the memoized sessionProvider.
        authProvider = dagger.internal.DoubleCheck.provider(
            DelegatingProvider(
                contextProvider = sessionProvider,
                id = 16,
            ),
        )
        loginProvider = dagger.internal.DoubleCheck.provider(
            DerivedProvider(
                factoryId = apiClientProvider,
                downstreamId = dispatcherProvider,
                id = sessionProvider,
                providerId = 3,
            ),
        )
        factoryApiFactory = DelegatingProvider(
            contextProvider = loginProvider,
            id = 9,
        )
        cartProvider = dagger.internal.DoubleCheck.provider(DependencyFactory(contextHolder, 22))
        effectFactory = DelegatingProvider(
            contextProvider = cartProvider,
            id = 21,
        )
        // ServiceFactory receives five providers that are all memoized, so it sees the same
        // instances as the fields that hold them.
        providerBindingFactory = DelegatingProvider(
            contextProvider = dagger.internal.DoubleCheck.provider(
                ServiceFactory(
                    apiClientProvider,
                    dispatcherProvider,
                    gsonProvider,
                    productsApiProvider,
                    retrofitProvider,
                ),
            ),
            id = 4,
        )
        dbProvider = dagger.internal.DoubleCheck.provider(DependencyFactory(contextHolder, 14))
        daoProvider = dagger.internal.DoubleCheck.provider(DependencyFactory(dbProvider, 13))
        // FeatureFactory over dbProvider and daoProvider, variant 0, memoized before being
        // wrapped.
        launchComponentProvider = DelegatingProvider(
            contextProvider = dagger.internal.DoubleCheck.provider(
                FeatureFactory(
                    dbProvider,
                    daoProvider,
                    0,
                ),
            ),
            id = 5,
        )
        sharedPoolProvider = dagger.internal.DoubleCheck.provider(ProfileUtils.sharedPool)
        taggedFactory = DelegatingProvider(
            contextProvider = sharedPoolProvider,
            id = 20,
        )
        coreBridgeFactory = DelegatingProvider(
            contextProvider = dagger.internal.DoubleCheck.provider(DependencyFactory(contextHolder, 16)),
            id = 15,
        )
        // Each entry pairs contextStore with one shared provider and its own third argument: 5, 2,
        // 3, 1 and 4 for A to E.
        cacheSetA = ApiFactory(contextStore, tokenProvider, 5)
        cacheSetB = ApiFactory(contextStore, loginProvider, 2)
        cacheSetC = ApiFactory(contextStore, sharedPoolProvider, 3)
        cacheSetD = ApiFactory(contextStore, gsonProvider, 1)
        cacheSetE = ApiFactory(contextStore, retrofitProvider, 4)
        val setFactoryConstant = internal.provider.SetFactory.c
        // The capacity of 5 matches the five adds below. The second list passed to internal.provider.SetFactory is
        // always empty here.
        val individualProviders = ArrayList<javax.inject.Provider<*>>(5)
        val collectionProviders = Collections.emptyList<javax.inject.Provider<*>>()
        individualProviders.add(cacheSetA)
        individualProviders.add(cacheSetB)
        individualProviders.add(cacheSetC)
        individualProviders.add(cacheSetD)
        individualProviders.add(cacheSetE)
        // The five-member set is wrapped in one more ApiFactory, with index 0, then in
        // DelegatingProvider id 3; no DoubleCheck wraps any layer of this chain.
        eventListenerProvider = DelegatingProvider(
            contextProvider = ApiFactory(
                contextStore,
                internal.provider.SetFactory(individualProviders, collectionProviders),
                0,
            ),
            id = 3,
        )
        componentProviderFactory = DelegatingProvider(
            contextProvider = dagger.internal.DoubleCheck.provider(ProviderSource.instance),
            id = 2,
        )
        // switchId 10 is above SwitchingProvider's last named case, so provideInstance's else
        // branch casts to AppServiceComponent.
        appServiceFactory = SwitchingProvider(
            provider = dagger.internal.DoubleCheck.provider(DependencyFactory(contextHolder, 29)),
            switchId = 10,
        )
        namedKeyFactory = DelegatingProvider(
            contextProvider = DependencyFactory(dagger.internal.InstanceFactory.create("com.example.foodapp"), 12),
            id = 6,
        )
        // Uses cartProvider where tokenProvider and loginProvider use sessionProvider, with
        // providerId 4, and is memoized before being wrapped.
        serviceGraphFactory = DelegatingProvider(
            contextProvider = dagger.internal.DoubleCheck.provider(
                DerivedProvider(
                    factoryId = apiClientProvider,
                    downstreamId = dispatcherProvider,
                    id = cartProvider,
                    providerId = 4,
                ),
            ),
            id = 17,
        )
        configSourceFactory = DelegatingProvider(
            contextProvider = DependencyFactory(contextHolder, 15),
            id = 13,
        )
        appBinderFactory = DelegatingProvider(
            contextProvider = DependencyFactory(contextHolder, 23),
            id = 22,
        )
        dependencyGraphFactory = DelegatingProvider(
            contextProvider = dagger.internal.DoubleCheck.provider(
                FeatureFactory(
                    apiClientProvider,
                    dispatcherProvider,
                    4,
                ),
            ),
            id = 7,
        )
        diProviderFactory = DelegatingProvider(
            contextProvider = dagger.internal.DoubleCheck.provider(
                FeatureFactory(
                    cartProvider,
                    dispatcherProvider,
                    1,
                ),
            ),
            id = 11,
        )
        // Field numbers and indices differ: fields 0 to 3 carry indices 0, 2, 1 and 3, so
        // themeProvider1 holds index 2 and themeProvider2 holds index 1.
        themeProvider0 = dagger.internal.DoubleCheck.provider(FlagValueSupplier(flagSource, 0))
        themeProvider1 = dagger.internal.DoubleCheck.provider(FlagValueSupplier(flagSource, 2))
        themeProvider2 = dagger.internal.DoubleCheck.provider(FlagValueSupplier(flagSource, 1))
        themeProvider3 = dagger.internal.DoubleCheck.provider(FlagValueSupplier(flagSource, 3))
        // Capacity 4 matches the four adds; the second list is empty, as for the listener set
        // above.
        val themeProviders = ArrayList<javax.inject.Provider<*>>(4)
        val themeCollectionProviders = Collections.emptyList<javax.inject.Provider<*>>()
        themeProviders.add(themeProvider0)
        themeProviders.add(themeProvider1)
        themeProviders.add(themeProvider2)
        themeProviders.add(themeProvider3)
        // Combines the one Context with the four theme providers as a set, variant 3; memoized, so
        // the set is resolved for it once.
        routeProvider = dagger.internal.DoubleCheck.provider(
            FeatureFactory(
                contextHolder,
                internal.provider.SetFactory(themeProviders, themeCollectionProviders),
                3,
            ),
        )
        selectableItemFactory = DelegatingProvider(
            contextProvider = dagger.internal.DoubleCheck.provider(DependencyFactory(routeProvider, 11)),
            id = 1,
        )
        // Not memoized at this level; shares routeProvider's one cached value with
        // selectableItemFactory.
        onBoardingEventsFactory = DelegatingProvider(
            contextProvider = FeatureFactory(
                contextHolder,
                routeProvider,
                2,
            ),
            id = 12,
        )
        featureApiFactory = SwitchingProvider(
            provider = dagger.internal.DoubleCheck.provider(ApplicationInitializer.instance),
            switchId = 9,
        )
        launchRepositoryFactory = DelegatingProvider(
            contextProvider = daoProvider,
            id = 10,
        )
        onBoardingStateFactory = DelegatingProvider(
            contextProvider = dagger.internal.DoubleCheck.provider(DependencyFactory(dbProvider, 21)),
            id = 19,
        )
        contractProviderFactory = DelegatingProvider(
            contextProvider = dagger.internal.DoubleCheck.provider(DependencyFactory(dbProvider, 19)),
            id = 18,
        )
        // Not memoized: each get() builds a new RegistrationComponent over the one shared Context.
        registrationFactory = javax.inject.Provider { RegistrationComponent(contextHolder.get()) }
        // Memoized, so the auth component is built on the first get(), and httpClientProvider and
        // coreBridgeFactory are resolved only then.
        authFeatureProvider = dagger.internal.DoubleCheck.provider(
            javax.inject.Provider {
                AuthComponent((httpClientProvider.get() as di2.AppComponent).authStore(), (coreBridgeFactory.get() as ViewModelHolder).getViewModel())
            },
        )
        // Memoized, so every get() returns the one BlockingComponent built on first use.
        blockingFeatureProvider = dagger.internal.DoubleCheck.provider(javax.inject.Provider { BlockingComponent() })
        // Not memoized: each get() builds a new ActivityComponent from componentProviderFactory's
        // current value.
        activityFeatureProvider = javax.inject.Provider { ActivityComponent(componentProviderFactory.get() as injection.ComponentHolder) }
        // Not memoized: each get() builds a new ProfileScreenComponent over the one shared
        // Context.
        profileScreenFactory = javax.inject.Provider { ProfileScreenComponent(contextHolder.get()) }
        // settingsFactory returns one cached object, and each get() here calls getStorage() on it
        // again.
        themeFeatureProvider = javax.inject.Provider { (settingsFactory.get() as app.profile2.StorageProvider).getStorage() }
        // Not memoized: each call casts effectFactory's value to app.core.AppComponent and asks
        // its presenterProvider for a discounts.DataSource.
        profileFactory = javax.inject.Provider {
            ProfileFactory(
                (effectFactory.get() as app.core.AppComponent).presenterProvider.get() as discounts.DataSource,
                profileDataFactory.get() as SerializableMarker,
                appServiceFactory.get() as AppServiceComponent,
            )
        }
        // Not memoized: each get() builds a new CheckoutComponent with fresh TypeSystemAdapter and
        // AppliancesModule objects, while the other thirteen arguments come from fields. Arguments
        // are positional, so each cast must match its parameter.
        checkoutFeatureProvider = javax.inject.Provider {
            app.di4.CheckoutComponent(
                app.typesystem.TypeSystemAdapter(), httpClientProvider.get() as ApiModel, productsFactory.get() as ProductsApi,
                ui.appliances.AppliancesModule(), comboFactory.get() as ComboContract, effectFactory.get() as Effect,
                providerBindingFactory.get() as ProviderBinding, coreBridgeFactory.get() as CoreBridge,
                profileDataFactory.get() as SerializableMarker, schedulerProvider.get() as ResourceSource,
                dependencyGraphFactory.get() as DependencyGraph, diProviderFactory.get() as Provider,
                featureApiFactory.get() as FeatureApi, appServiceFactory.get() as AppServiceComponent,
                stateRepositoryProvider.get() as StateRepository,
            )
        }
        // Not memoized: each get() builds a new OrdersApi over the HTTP client of
        // httpClientProvider's cached object.
        orderRepositoryProvider = javax.inject.Provider { orders.network.OrdersApi((httpClientProvider.get() as di2.AppComponent).getHttpClient()) }
        // Memoized, so this block runs once and all three parts share one TypeSystemAdapter; the
        // first and second parts share one cached sender.
        messagingFeatureProvider = dagger.internal.DoubleCheck.provider(
            javax.inject.Provider {
                val module = app.typesystem.TypeSystemAdapter()
                // httpClientProvider is not read while this block runs, only when this inner
                // lambda is invoked.
                val httpClient = javax.inject.Provider { (httpClientProvider.get() as di2.AppComponent).httpClient() }
                val sender = dagger.internal.DoubleCheck.provider(app.factory2.ClientProvider(module, httpClient, 1))
                app.factory2.MessagingComponentImpl(
                    sender,
                    dagger.internal.DoubleCheck.provider(app.factory2.ClientProvider(module, sender, 0)),
                    dagger.internal.DoubleCheck.provider(app.factory2.ClientProvider(module, app.factory2.ClientProvider(module, httpClient, 3), 2)),
                )
            },
        )
    }

    /**
     * Builds a new LinkedHashMap on each call, so iteration follows the put order below. The
     * entries are the providers themselves, so reading the map builds no object. Putting the same
     * class twice would keep only the later provider.
     */
    fun getProviderMap(): Map<Class<*>, javax.inject.Provider<*>> {
        val map = LinkedHashMap<Class<*>, javax.inject.Provider<*>>(SharedDefaults.mapCapacity(40))
        map[ApiModel::class.java] = httpClientProvider
        map[FlagsModule::class.java] = repositoryProvider
        map[ResourceSource::class.java] = schedulerProvider
        map[StateContract::class.java] = ioProvider
        map[StateRepository::class.java] = stateRepositoryProvider
        map[ProductsApi::class.java] = productsFactory
        map[StorageAccess::class.java] = settingsFactory
        map[OrderStatusApi::class.java] = orderStatusFactory
        map[ConfigModule::class.java] = marketingFactory
        map[SerializableMarker::class.java] = profileDataFactory
        map[ReferralCodeEditApi::class.java] = referralFactory
        map[AppliancesApi::class.java] = appliancesFactory
        map[PushReceiver::class.java] = pushReceiverFactory
        map[PushApi::class.java] = pushFactory
        map[ComboContract::class.java] = comboFactory
        map[SessionSource::class.java] = sessionFactory
        map[RemoteApi::class.java] = remoteApiFactory
        map[RefundNeedApi::class.java] = refundFactory
        map[OnBoardingDependencies::class.java] = authProvider
        map[FactoryApi::class.java] = factoryApiFactory
        map[Effect::class.java] = effectFactory
        map[ProviderBinding::class.java] = providerBindingFactory
        map[LaunchComponentFactory::class.java] = launchComponentProvider
        map[Tagged::class.java] = taggedFactory
        map[CoreBridge::class.java] = coreBridgeFactory
        map[EventListener::class.java] = eventListenerProvider
        map[ComponentProvider::class.java] = componentProviderFactory
        map[AppServiceComponent::class.java] = appServiceFactory
        map[NamedKey::class.java] = namedKeyFactory
        map[ServiceGraphComponent::class.java] = serviceGraphFactory
        map[ConfigSource::class.java] = configSourceFactory
        map[AppBinder::class.java] = appBinderFactory
        map[DependencyGraph::class.java] = dependencyGraphFactory
        // The imported app.di4.Provider.
        map[Provider::class.java] = diProviderFactory
        map[SelectableItem::class.java] = selectableItemFactory
        map[OnBoardingEvents::class.java] = onBoardingEventsFactory
        map[FeatureApi::class.java] = featureApiFactory
        map[LaunchRepositoryProvider::class.java] = launchRepositoryFactory
        map[OnBoardingStateEvents::class.java] = onBoardingStateFactory
        map[ContractProvider::class.java] = contractProviderFactory
        map[RegistrationFactory::class.java] = registrationFactory
        map[AuthFeature::class.java] = authFeatureProvider
        map[BlockingFeature::class.java] = blockingFeatureProvider
        // Same provider as the SerializableMarker key, so both keys give one cached object.
        map[ProfileFeature::class.java] = profileDataFactory
        map[ActivityFeature::class.java] = activityFeatureProvider
        map[ProfileScreenFactory::class.java] = profileScreenFactory
        map[app.theme.ui.ThemeViewModel::class.java] = themeFeatureProvider
        map[ProfileFactory::class.java] = profileFactory
        map[app.di4.CheckoutComponent::class.java] = checkoutFeatureProvider
        map[app.contract.OrderRepositoryPort::class.java] = orderRepositoryProvider
        map[app.factory2.MessagingDependencies::class.java] = messagingFeatureProvider
        // Callers get an unmodifiable view, on which put or remove throws
        // UnsupportedOperationException.
        return if (map.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap<Class<*>, javax.inject.Provider<*>>(map)
    }
}
