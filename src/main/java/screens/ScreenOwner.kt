package screens

import app.di4.FeatureComponent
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
 * The address-info screen's component: its store takes the address interactor and the basket
 * interactor from the registered features, read when the store is made.
 */
class AddressInfoComponent(private val addressId: String, private val isBasketRequired: Boolean) {
    fun viewModel(): AddressStore = AddressStore(
        addressInteractor = (FeatureRegistry.providers[ProviderBinding::class.java]?.get() as ScreenComponentHolder).getComponent(),
        basketStore = (FeatureRegistry.providers[ComboContract::class.java]?.get() as FeatureComponent).getBasketInteractor(),
        address = addressId,
        isBasketRequired = isBasketRequired,
    )
}
