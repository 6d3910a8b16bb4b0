/*
 * Assembles the checkout screen's view model by hand from a set of module objects. Each module is
 * cast to the concrete component it must be before its getters or providers are called. Objects
 * that come from FeatureComponent's DoubleCheck providers, such as the basket interactor, the
 * toggle states and the sock interactor, are shared between calls. The repositories built here
 * around an HttpClient are new on every call. Each lookup that is checked with Preconditions
 * throws right away if a component returns null, so a missing binding fails while the view model
 * is being built.
 */
package app.di4

import app.api.marker.SerializableMarker
import app.badge.BadgeController
import app.basket.BannerResourceHolder
import app.basket.BasketTogglesUpdater
import app.basket.CheckoutItemsViewModel
import app.basket.CreateOrderUseCase
import app.basket.FlowStep
import app.basket.NearDoorToggler
import app.basket.data.AddressRepository
import app.basket.data.BonusRepository
import app.basket.data.CheckoutRepository
import app.basket2.BasketViewModel as CheckoutViewModel
import app.bridge.CoreBridge
import app.bridge.ViewModelHolder
import app.di3.AppServiceComponent
import app.di3.AppServiceProvider
import app.effects.ApplyCompanyDiscountUseCase
import app.effects.Effect
import app.factory.ProviderBinding
import app.factory.ScreenComponentHolder
import app.model5.ApiModel
import app.resources.LazyResourceSource
import app.resources.ResourceSource
import app.settings2.FeatureApi
import app.typesystem.TypeSystemAdapter
import app.settings.DefaultFeatureApi as RemoteSettingsProvider
import products.ProductsApi
import app.di2.AppComponent as MenuComponent
import address.AddressInfoEditor
import di.DependencyGraph
import di.DependencyGraphImpl
import dagger.internal.Preconditions
import kitchen.api.ComboContract
import loyalty.BasketTogglesStatesHolder
import promo.BannersUseCase
import repository.StateRepository
import repository.StateRepositoryImpl
import ui.appliances.AppliancesModule
import profile.ProfileDataApiImpl

/**
 * The modules are held only as their interface types, and createCheckoutViewModel casts them. Each
 * argument must therefore be an instance of the concrete class used there, for example
 * parentComponent a FeatureComponent and payStore a StateRepositoryImpl, or the call throws
 * ClassCastException.
 */
class CheckoutComponent(
    val module: TypeSystemAdapter,
    val networkModule: ApiModel,
    val menuModule: ProductsApi,
    val tqModule: AppliancesModule,
    val parentComponent: ComboContract,
    val paymentsModule: Effect,
    val addressModule: ProviderBinding,
    val resourcesModule: CoreBridge,
    val profileModule: SerializableMarker,
    val dispatchersModule: ResourceSource,
    val bannersModule: DependencyGraph,
    val dependencies: Provider,
    val remoteSettingsModule: FeatureApi,
    val resourcesModule2: AppServiceComponent,
    val payStore: StateRepository
) {
    /**
     * Builds a new view model on each call by fetching dependencies in a fixed sequence and
     * passing nineteen arguments by position.
     */
    fun createCheckoutViewModel(): CheckoutViewModel {
        val featureComponent = this.parentComponent as FeatureComponent
        // basketInteractorHolder in FeatureComponent is a DoubleCheck provider, so this call and
        // the second one below return the same CachedBasketInteractor instance.
        val basketInteractor = featureComponent.getBasketInteractor()
        Preconditions.checkNotNullFromComponent(basketInteractor)
        val createOrderUseCase = (this.dependencies as ServiceModule).provider.get() as CreateOrderUseCase
        Preconditions.checkNotNullFromComponent(createOrderUseCase)
        val basketInteractor2 = featureComponent.getBasketInteractor()
        Preconditions.checkNotNullFromComponent(basketInteractor2)
        val dispatchers = (this.dispatchersModule as LazyResourceSource).getResource()
        Preconditions.checkNotNullFromComponent(dispatchers)
        val checkoutOrderInteractor = ValueHolder(basketInteractor2)
        val appliancesUseCase = BadgeController(checkoutOrderInteractor, dispatchers, basketInteractor2)
        val menuComponent = this.menuModule as MenuComponent
        val menuInteractor = menuComponent.provideMenuInteractor()
        Preconditions.checkNotNullFromComponent(menuInteractor)
        val appComponent2 = this.networkModule as di2.AppComponent
        val httpClient = appComponent2.getHttpClient()
        Preconditions.checkNotNullFromComponent(httpClient)
        // A new CheckoutRepository is built around the client on every call, and
        // CheckoutItemsViewModel pairs it with the menu interactor.
        val checkoutRepository = CheckoutRepository(httpClient = httpClient)
        val checkoutUseCase = CheckoutItemsViewModel(menuInteractor, checkoutRepository)
        val appComponent3 = this.paymentsModule as app.core.AppComponent
        val paymentsUseCase = appComponent3.getPaymentsUseCase()
        Preconditions.checkNotNullFromComponent(paymentsUseCase)
        // The address module supplies two objects: the interactor from getComponent here and,
        // through secondProvider, the AddressInfoEditor further down.
        val screenComponentHolder = this.addressModule as ScreenComponentHolder
        val addressInteractor = screenComponentHolder.getComponent()
        Preconditions.checkNotNullFromComponent(addressInteractor)
        val appComponent4 = this.networkModule as di2.AppComponent
        val httpClient2 = appComponent4.getHttpClient()
        Preconditions.checkNotNullFromComponent(httpClient2)
        val addressRepository = AddressRepository(httpClient2)
        val nearDoorUseCase = NearDoorToggler(addressRepository)
        // The payments component's presenterProvider also yields the company discount use case, so
        // paymentsModule serves both payments and discounts.
        val presenterProvider = appComponent3.presenterProvider
        val applyCompanyDiscountUseCase = presenterProvider.get() as ApplyCompanyDiscountUseCase
        Preconditions.checkNotNullFromComponent(applyCompanyDiscountUseCase)
        val errorSender = (this.resourcesModule as ViewModelHolder).getViewModel()
        val provider = screenComponentHolder.secondProvider
        val addressInfoEditor = provider.get() as AddressInfoEditor
        Preconditions.checkNotNullFromComponent(addressInfoEditor)
        val httpClient3 = appComponent4.getHttpClient()
        Preconditions.checkNotNullFromComponent(httpClient3)
        val bonusRepository = BonusRepository(httpClient3)
        val contactInfoRepository = (this.profileModule as ProfileDataApiImpl).getProfileDataInteractor()
        Preconditions.checkNotNullFromComponent(contactInfoRepository)
        val appSettings = (this.remoteSettingsModule as RemoteSettingsProvider).getRemoteSettings()
        Preconditions.checkNotNullFromComponent(appSettings)
        // togglesProvider is cached by DoubleCheck, so this BasketTogglesStatesHolder is the same
        // object that getSberSpasiboUseCase hands to BasketTogglesInteractor. The bonus toggles
        // updater and the SberSpasibo interactor therefore work on shared toggle state.
        val togglesStatesHolder = featureComponent.togglesProvider.get() as BasketTogglesStatesHolder
        Preconditions.checkNotNullFromComponent(togglesStatesHolder)
        val payWithBonusesUseCase = BasketTogglesUpdater(
            repository = bonusRepository,
            profileDataInteractor = contactInfoRepository,
            remoteSettings = appSettings,
            basketTogglesStatesHolder = togglesStatesHolder
        )
        val resourceProvider = (this.resourcesModule2 as AppServiceProvider).getService()
        Preconditions.checkNotNullFromComponent(resourceProvider)
        val bannersHolder = BannerResourceHolder(resourceProvider)
        val bannersUseCase = (this.bannersModule as DependencyGraphImpl).provider.get() as BannersUseCase
        Preconditions.checkNotNullFromComponent(bannersUseCase)
        val menuInteractor2 = menuComponent.provideMenuInteractor()
        Preconditions.checkNotNullFromComponent(menuInteractor2)
        val appSettings2 = (this.remoteSettingsModule as RemoteSettingsProvider).getRemoteSettings()
        Preconditions.checkNotNullFromComponent(appSettings2)
        // sockProvider returns the cached SockBannerInteractor from FeatureSwitchProvider case 1,
        // which is built on the same CachedBasketInteractor as basketInteractor. The cast requires
        // that object to also be a FlowStep.
        val sockInteractor = featureComponent.sockProvider.get() as FlowStep
        Preconditions.checkNotNullFromComponent(sockInteractor)
        val resourceProvider2 = (this.resourcesModule2 as AppServiceProvider).getService()
        Preconditions.checkNotNullFromComponent(resourceProvider2)
        // getSberSpasiboUseCase constructs a new interactor and repository on every call, unlike
        // the cached bindings read above.
        val sberSpasiboUseCase = featureComponent.getSberSpasiboUseCase()
        val dishesPagerStore = (payStore as StateRepositoryImpl).getState()
        Preconditions.checkNotNullFromComponent(dishesPagerStore)
        // The arguments are positional, so their order must match the CheckoutViewModel
        // constructor. Swapping two values of the same type would still compile and would wire the
        // wrong object.
        return CheckoutViewModel(errorSender, resourceProvider2, addressInfoEditor, addressInteractor, bannersUseCase, basketInteractor, sberSpasiboUseCase, appliancesUseCase, checkoutUseCase, createOrderUseCase, bannersHolder, nearDoorUseCase, payWithBonusesUseCase, sockInteractor, dishesPagerStore, applyCompanyDiscountUseCase, paymentsUseCase, menuInteractor2, appSettings2)
    }
}
