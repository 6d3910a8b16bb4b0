package screens

import app.basket.NearDoorToggler
import app.basket.data.AddressRepository
import app.di4.FeatureComponent
import app.model5.ApiModel
import di2.AppComponent
import app.factory.ProviderBinding
import app.factory.ScreenComponentHolder
import coroutines.AddressStore
import features.FeatureRegistry
import kitchen.api.ComboContract

/**
 * Builds the address-info screen for the saved address [key]; with [flag] the screen also shows the
 * basket's sum.
 */
object ScreenOwner {
    fun create(key: String, flag: Boolean): AddressInfoComponent = AddressInfoComponent(key, flag)
}

/**
 * The address-info screen's component: its store takes the address interactor, the basket
 * interactor and the network client from the registered features, read when the store is made.
 */
class AddressInfoComponent(private val addressId: String, private val isBasketRequired: Boolean) {
    fun viewModel(): AddressStore = AddressStore(
        addressInteractor = (FeatureRegistry.providers[ProviderBinding::class.java]?.get() as ScreenComponentHolder).getComponent(),
        basketStore = (FeatureRegistry.providers[ComboContract::class.java]?.get() as FeatureComponent).getBasketInteractor(),
        address = addressId,
        isBasketRequired = isBasketRequired,
        // The switch is saved through the address settings of the main API.
        nearDoorUseCase = NearDoorToggler(AddressRepository((FeatureRegistry.providers[ApiModel::class.java]?.get() as AppComponent).getHttpClient())),
    )
}
