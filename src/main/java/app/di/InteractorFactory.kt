/*
 * Builds a MapViewModel by hand from several component interfaces, in the style of generated
 * Dagger code. The constructor sets up two memoized providers, featureProvider and
 * dependencyProvider, over shared SwitchingProvider and ResourceBinding instances. createUseCases
 * then takes the kitchen data source and the address repository from those providers and wraps
 * them in use-case objects. It fetches the remaining collaborators by casting constructor
 * arguments to their component types, then hands everything to the MapViewModel constructor.
 * Because both providers are DoubleCheck-wrapped, repeated calls of createUseCases on one factory
 * reuse the same data source and repository objects.
 */
package app.di

import app.address.KitchensRepositoryWrapper
import app.address.AddressRepositoryAdapter
import app.address.AddressRepositoryWrapper
import app.address.AddressSearchInteractor
import app.address.CheckAddressInteractor
import app.address.KitchenSearchInteractor
import app.di4.FeatureComponent
import kitchen.api.ComboContract
import app.config.FeatureFactory
import app.delivery.MapViewModel
import app.di2.AppComponent
import app.factory.ProviderBinding
import app.factory.ScreenComponentHolder
import dagger.internal.DoubleCheck
import app.location.UserLocationRepository
import app.map.AddressRepository
import app.map.KitchenDataSource
import app.model5.ApiModel
import di2.AppComponent as AuthComponent
import di2.DependencyProvider
import products.ProductsApi
import app.resources.ResourceSource
import bindings.ResourceBinding
import app.settings.DefaultFeatureApi as SettingsProvider
import app.settings2.FeatureApi
import dagger.internal.Preconditions
import unnamed.SwitchingProvider

/**
 * resourceSource is used only to build resourceProvider, which is why it is a plain parameter
 * rather than a stored property.
 */
class InteractorFactory(
    private val apiModel: ApiModel,
    resourceSource: ResourceSource,
    private val providerBinding: ProviderBinding,
    private val flagsModule: FlagsModule,
    private val productsApi: ProductsApi,
    private val comboContract: ComboContract,
    private val featureApi: FeatureApi,
) {
    /**
     * This one instance is passed to both featureProvider and dependencyProvider, so the two share
     * it instead of each building their own from apiModel.
     */
    private val switchingProvider = SwitchingProvider(apiModel, 12)
    private val resourceProvider = ResourceBinding(resourceSource, 9)
    /**
     * DoubleCheck.provider memoizes its wrapped provider: FeatureFactory's get runs on the first
     * call only, and every later get returns that cached object.
     */
    private val featureProvider = DoubleCheck.provider(
        FeatureFactory(
            firstProvider = switchingProvider,
            secondProvider = resourceProvider,
            kind = 6
        )
    )
    /**
     * This provider is also memoized, so each dependencyProvider.get() call in createUseCases
     * returns one shared object; the two extra SwitchingProvider instances built here are held
     * only by this provider.
     */
    private val dependencyProvider = DoubleCheck.provider(
        DependencyProvider(
            SwitchingProvider(apiModel, 11),
            SwitchingProvider(apiModel, 13),
            switchingProvider,
            resourceProvider,
            3
        )
    )

    /**
     * Each cast in this method throws ClassCastException when an argument or a provided object is
     * not of the expected type, so a wiring mismatch fails here rather than inside MapViewModel.
     */
    internal fun createUseCases(): MapViewModel {
        // The memoized feature object is treated as the kitchen data source, so
        // KitchensRepositoryWrapper sees the same instance on every call.
        val kitchenDataSource = featureProvider.get() as KitchenDataSource
        val getKitchensUseCase = KitchensRepositoryWrapper(kitchenDataSource)
        val addressRepository = dependencyProvider.get() as AddressRepository
        val getSuggestionsUseCase = AddressRepositoryAdapter(addressRepository)
        val addressRepository2 = dependencyProvider.get() as AddressRepository
        val checkAddressUseCase = CheckAddressInteractor(addressRepository2)
        val addressRepository3 = dependencyProvider.get() as AddressRepository
        val notifyAfterKitchenReadyUseCase = AddressRepositoryWrapper(addressRepository3)
        val addressRepository4 = dependencyProvider.get() as AddressRepository
        // Each interactor is checked for null as soon as it is obtained,
        // before AddressSearchInteractor or MapViewModel receives it.
        val addressInteractor = (providerBinding as ScreenComponentHolder).getComponent()
        Preconditions.checkNotNullFromComponent(addressInteractor)
        val menuInteractor = (productsApi as AppComponent).provideMenuInteractor()
        Preconditions.checkNotNullFromComponent(menuInteractor)
        val basketInteractor = (comboContract as FeatureComponent).getBasketInteractor()
        Preconditions.checkNotNullFromComponent(basketInteractor)
        val createAddressUseCase = AddressSearchInteractor(
            addressRepository = addressRepository4,
            addressInteractor = addressInteractor,
            menuInteractor = menuInteractor,
            basketInteractor = basketInteractor,
        )
        val addressRepository6 = dependencyProvider.get() as AddressRepository
        val findAddressByCoordinatesUseCase = KitchenSearchInteractor(addressRepository6)
        // flags is itself a provider; the object its get returns is cast to the user location
        // repository.
        val userLocationRepository =
            (flagsModule as FeatureFlagsProvider).flags.get() as UserLocationRepository
        Preconditions.checkNotNullFromComponent(userLocationRepository)
        val authStore = (apiModel as AuthComponent).authStore()
        Preconditions.checkNotNullFromComponent(authStore)
        // getComponent is called a second time instead of reusing addressInteractor, so
        // MapViewModel and AddressSearchInteractor each hold the result of a separate call.
        val addressInteractor2 = (providerBinding as ScreenComponentHolder).getComponent()
        Preconditions.checkNotNullFromComponent(addressInteractor2)
        val remoteSettings = (featureApi as SettingsProvider).getRemoteSettings()
        Preconditions.checkNotNullFromComponent(remoteSettings)
        return MapViewModel(
            getKitchensUseCase = getKitchensUseCase,
            getSuggestionsUseCase = getSuggestionsUseCase,
            checkAddressUseCase = checkAddressUseCase,
            notifyAfterKitchenReadyUseCase = notifyAfterKitchenReadyUseCase,
            createAddressUseCase = createAddressUseCase,
            findAddressByCoordinatesUseCase = findAddressByCoordinatesUseCase,
            userLocationRepository = userLocationRepository,
            authStore = authStore,
            addressInteractor = addressInteractor2,
            remoteSettings = remoteSettings,
        )
    }

    /** The view model this component builds, as the chat's view-model factory asks for it. */
    internal fun paymentViewModel(): MapViewModel = createUseCases()
}
