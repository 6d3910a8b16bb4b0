package featurecontext

import app.di2.AppComponent
import app.di3.AppServiceComponent
import app.di3.AppServiceProvider
import app.di4.FeatureComponent
import app.dishes.models.DishOpenParams
import app.events2.DishesViewModel
import app.factory.ProviderBinding
import app.factory.ScreenComponentHolder
import app.flow2.AnalyticsEventHandler
import app.menu.recommendations.MenuSectionsBuilder
import app.menu.recommendations.RecommendationsLoader
import app.settings.DefaultFeatureApi
import app.settings2.FeatureApi
import dagger.internal.Preconditions
import kitchen.api.ComboContract
import products.ProductsApi
import repository.StateRepository
import repository.StateRepositoryImpl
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
    /**
     * The view model of the dish screen that [profile] opens: the menu's dishes with their
     * recommendations (for the delivery address), combo compositions and the basket, over the
     * racks the opening screen handed over.
     */
    fun dishViewModel(): DishesViewModel {
        val menuInteractor = Preconditions.checkNotNull((productsApi as AppComponent).provideMenuInteractor())
        val addressInteractor = Preconditions.checkNotNull((providerBinding as ScreenComponentHolder).getComponent())
        val remoteSettings = Preconditions.checkNotNull((featureApi as DefaultFeatureApi).getRemoteSettings())
        val resources = Preconditions.checkNotNull((appServiceComponent as AppServiceProvider).getService())
        return DishesViewModel(
            recommendationsUseCase = RecommendationsLoader(menuInteractor, addressInteractor),
            menuInteractor = menuInteractor,
            useCase = MenuSectionsBuilder(menuInteractor, addressInteractor, remoteSettings, resources),
            pagerProxyStore = Preconditions.checkNotNull((stateRepository as StateRepositoryImpl).getState()),
            pagerArgs = profile,
            basketInteractor = Preconditions.checkNotNull((comboContract as FeatureComponent).getBasketInteractor()),
            analytics = AnalyticsEventHandler(profile, resources, menuInteractor),
        )
    }
}
