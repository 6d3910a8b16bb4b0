package featurecontext

import app.details.DetailsViewModel
import app.di3.AppServiceComponent
import app.dishes.models.DishOpenParams
import app.factory.ProviderBinding
import app.settings2.FeatureApi
import kitchen.api.ComboContract
import products.ProductsApi
import repository.StateRepository
import talvavik.CrashlyticsPlatform

/**
 * The dish screen's component that CrashlyticsPlatform.buildFeatureSet builds on a fresh
 * CrashlyticsPlatform module from the features registered in FeatureRegistry, for the dish that
 * [profile] opens.
 */
internal class FeatureContext(
    val module: CrashlyticsPlatform,
    val productsApi: ProductsApi,
    val comboContract: ComboContract,
    val providerBinding: ProviderBinding,
    val appServiceComponent: AppServiceComponent,
    val featureApi: FeatureApi,
    val stateRepository: StateRepository,
    val profile: DishOpenParams?,
) {
    /** The view model of the dish that [profile] opens. */
    fun dishViewModel(): DetailsViewModel = DetailsViewModel(profile)
}
