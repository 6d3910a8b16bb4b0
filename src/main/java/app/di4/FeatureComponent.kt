/*
 * Owns the feature's basket graph. Its init block chains switch providers so that an
 * HttpClient-backed BasketRepository and UpdateAppliancesRepository feed a BasketInteractorImpl. A
 * CachedBasketInteractor then wraps that interactor, and getBasketInteractor exposes it. The same
 * chain also feeds a SockBannerInteractor and a PresenceTracker, and each step wrapped in
 * DoubleCheck is created once and then reused. CheckoutComponent reads these lateinit providers
 * directly, so none of them may be used before the constructor has finished.
 */
package app.di4

import app.basket.BasketTogglesInteractor
import app.basket.data.SberSpasiboRepository
import app.factory.ResultProvider
import app.model5.ApiModel
import app.onboarding.dependencies.OnBoardingDependencies
import app.resources.LazyResourceSource
import app.resources.ResourceSource
import app.settings2.FeatureApi
import app.typesystem.TypeSystemAdapter
import app.settings.DefaultFeatureApi as RemoteSettingsProvider
import bindings.ResourceBinding
import products.ProductsApi
import javax.inject.Provider
import di2.AppComponent
import injection.ComponentFactory
import dagger.internal.DoubleCheck
import kitchen.api.ComboContract
import loyalty.BasketInteractor
import loyalty.BasketTogglesStatesHolder
import unnamed.SwitchingProvider
import dagger.internal.Preconditions
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.menu.OrderScreen
import basketwidget.BasketWidget

/**
 * Implements ComboContract, which lets CheckoutComponent receive it as parentComponent and cast it
 * back to reach the providers below.
 */
class FeatureComponent(
    val module: TypeSystemAdapter,
    val networkModule: ApiModel,
    val dispatchersModule: ResourceSource,
    onBoardingDependencies: OnBoardingDependencies,
    featureApi: FeatureApi,
    productsApi: ProductsApi
) : ComboContract {
    /**
     * Every lateinit provider is assigned only in init, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bonusStoreProvider: ResourceBinding
    lateinit var cardsPaymentsProvider: ResultProvider
    lateinit var basketStoreProvider: CachingProviderFactory
    lateinit var basketDelegate: SwitchingProvider
    lateinit var basketInteractorProvider: Provider<*>
    lateinit var basketInteractorHolder: Provider<*>
    lateinit var togglesDelegate: SwitchingProvider
    lateinit var profileProvider: Provider<*>
    lateinit var sockProvider: Provider<*>
    lateinit var togglesProvider: Provider<*>
    /**
     * Must stay above the init block. Kotlin runs initializers in declaration order, so init only
     * sees this.featureApi set because of this placement when it builds basketStoreProvider.
     */
    val featureApi: FeatureApi = featureApi

    /**
     * Returns the cached CachedBasketInteractor passed through ServiceSwitchProvider case 1, the
     * same instance on every call.
     */
    fun getBasketInteractor(): BasketInteractor = basketInteractorHolder.get() as BasketInteractor

    /**
     * Builds a new SberSpasiboRepository and BasketTogglesInteractor on each call. The toggle
     * state holder, however, comes from the cached togglesProvider and is shared with every other
     * caller.
     */
    fun getSberSpasiboUseCase(): BasketTogglesInteractor {
        val httpClient = (this.networkModule as AppComponent).getHttpClient()
        Preconditions.checkNotNullFromComponent(httpClient)
        val bonusRepository = SberSpasiboRepository(httpClient = httpClient)
        val appSettings = (featureApi as RemoteSettingsProvider).getRemoteSettings()
        Preconditions.checkNotNullFromComponent(appSettings)
        val togglesStatesHolder = togglesProvider.get() as BasketTogglesStatesHolder
        val dispatchers = (dispatchersModule as LazyResourceSource).getResource()
        Preconditions.checkNotNullFromComponent(dispatchers)
        return BasketTogglesInteractor(
            repository = bonusRepository,
            remoteSettings = appSettings,
            basketTogglesStatesHolder = togglesStatesHolder,
            coroutineDispatchers = dispatchers
        )
    }

    // Wires the providers; scoped ones are created once and cached.
    init {
        // Each provider below is built from ones assigned above it, so reordering these lines
        // would read a lateinit property too early.
        this.bonusStoreProvider = ResourceBinding(dispatchersModule, 4)
        this.cardsPaymentsProvider = ResultProvider(productsApi, 1)
        this.basketStoreProvider = CachingProviderFactory(this.featureApi, 0)
        this.basketDelegate = SwitchingProvider(this.networkModule, 6)
        // ServiceSwitchProvider case 2 builds a BasketRepository and case 0 builds an
        // UpdateAppliancesRepository, both from the HttpClient that basketDelegate must supply.
        // Neither is cached, so each get() makes a new repository.
        val serviceProvider = ServiceSwitchProvider(module, this.basketDelegate, 2)
        val repositoryProvider = ServiceSwitchProvider(module, this.basketDelegate, 0)
        // FeatureSwitchProvider case 0 combines those two repositories with dispatchers from
        // bonusStoreProvider into a BasketInteractorImpl. It is cached, so one instance serves
        // both the cached interactor and profileServiceProvider.
        this.basketInteractorProvider = DoubleCheck.provider(FeatureSwitchProvider(module, serviceProvider, repositoryProvider, this.bonusStoreProvider, 0))
        // ComposedSwitchProvider case 0 wraps that BasketInteractorImpl in a
        // CachedBasketInteractor, taking the menu interactor from cardsPaymentsProvider and the
        // remote settings from basketStoreProvider.
        val featureProvider = DoubleCheck.provider(ComposedSwitchProvider(module, this.bonusStoreProvider, this.cardsPaymentsProvider, this.basketStoreProvider, this.basketInteractorProvider, 0))
        // Case 1 only passes the CachedBasketInteractor through after a null check, and this
        // result is what getBasketInteractor returns.
        this.basketInteractorHolder = DoubleCheck.provider(ServiceSwitchProvider(module, featureProvider, 1))
        this.togglesDelegate = SwitchingProvider(this.networkModule, 5)
        val profileServiceProvider = ServiceSwitchProvider(module, this.basketInteractorProvider, 3)
        val tipsProvider = ProviderFactory(onBoardingDependencies, 0)
        // ComposedSwitchProvider case 1 builds a PresenceTracker. It takes the AuthStore from
        // togglesDelegate, the BasketInteractorImpl as its ForceBasketUpdater, the events
        // interactor from tipsProvider and the dispatchers from bonusStoreProvider.
        this.profileProvider = DoubleCheck.provider(ComposedSwitchProvider(module, this.togglesDelegate, profileServiceProvider, tipsProvider, this.bonusStoreProvider, 1))
        val sockSwitchProvider = DoubleCheck.provider(ServiceSwitchProvider(module, this.basketDelegate, 4))
        // FeatureSwitchProvider case 1 yields a SockBannerInteractor built over a
        // BannerRepositoryImpl, the cached basket interactor and the AuthStore from
        // togglesDelegate.
        this.sockProvider = DoubleCheck.provider(FeatureSwitchProvider(module, sockSwitchProvider, this.basketInteractorHolder, this.togglesDelegate, 1))
        this.togglesProvider = DoubleCheck.provider(ComponentFactory(3, module))
    }

    /**
     * The basket bar that the menu shows at its bottom: the active order's pill and the basket's
     * sum (the bottom order container).
     */
    override fun basketWidget(): BasketWidget = object : BasketWidget {
        // Content forwards to OrderScreen and converts the ids it passes back with toString()
        // before calling openOrder and openDeliveryExplanationScreen. Each basketWidget() call
        // creates a new widget object.
        @Composable
        override fun Content(
            navBackStackEntry: NavBackStackEntry,
            openBasket: () -> Unit,
            openOrder: (String) -> Unit,
            openDeliveryExplanationScreen: (String) -> Unit,
        ) = OrderScreen(navBackStackEntry, openBasket, { openOrder(it.toString()) }, { openDeliveryExplanationScreen(it.toString()) })
    }
}
