/*
 * Builds a MenuCategoriesViewModel by downcasting each constructor-injected interface to its
 * concrete component type and calling one getter on it. Every fetched dependency goes through
 * Preconditions.checkNotNull, so a null from any getter stops with an exception before the view
 * model is built. The super-groups use case is built in two steps: a BonusProcessor is made from
 * openParams.sourceUrl, the HTTP client and a menu interactor, then wrapped with an address
 * component and another menu interactor. The class holds only its constructor arguments, so each
 * createStore call builds a new view model.
 */
package app.dishes

import app.model5.ApiModel
import app.factory.ProviderBinding
import app.factory.ScreenComponentHolder
import kitchen.api.ComboContract
import app.di2.AppComponent
import app.di4.FeatureComponent
import dagger.internal.Preconditions
import app.catalog.flow.SuperGroupsOpenParams as MenuCategoriesOpenParams
import app.catalog.flow.MenuCategoriesViewModel
import di2.AppComponent as NetworkComponent
import products.ProductsApi
import app.settings.DefaultFeatureApi as RemoteSettingsProvider
import app.payment.spasibo.BonusProcessor
import app.resources.LazyResourceSource
import app.resources.ResourceSource
import app.analytics2.ScreenProvider
import app.settings2.FeatureApi
import repository.StateRepository
import repository.StateRepositoryImpl
import app.discovery.SuperGroupsInteractor

class DishesInteractorFactory(
    private val screenProvider: ScreenProvider,
    private val apiModel: ApiModel,
    private val resourceSource: ResourceSource,
    private val comboContract: ComboContract,
    private val productsApi: ProductsApi,
    private val providerBinding: ProviderBinding,
    private val featureApi: FeatureApi,
    private val stateRepository: StateRepository,
    private val openParams: MenuCategoriesOpenParams
) : MenuCategoriesProvider {

    override fun createStore(): MenuCategoriesViewModel {
        // A ClassCastException is thrown here if productsApi is not an AppComponent; the cast
        // result is reused for every menu interactor lookup below.
        val appComponent = productsApi as AppComponent
        // provideMenuInteractor() is called separately for each consumer below rather than once and reused.
        val dishesInteractor = Preconditions.checkNotNull(appComponent.provideMenuInteractor())
        val coroutineDispatchers = Preconditions.checkNotNull((resourceSource as LazyResourceSource).getResource())
        val addressInteractor = Preconditions.checkNotNull((providerBinding as ScreenComponentHolder).getComponent())
        val basketInteractor = Preconditions.checkNotNull((comboContract as FeatureComponent).getBasketInteractor())
        val httpClient = Preconditions.checkNotNull((apiModel as NetworkComponent).getHttpClient())
        val menuInteractor = Preconditions.checkNotNull(appComponent.provideMenuInteractor())
        // The repository depends on both the HTTP client and openParams, so openParams shapes the
        // view model directly and also through sourceUrl.
        val superGroupsRepository = BonusProcessor(openParams.sourceUrl, httpClient, menuInteractor)
        val addressInteractor2 = Preconditions.checkNotNull((providerBinding as ScreenComponentHolder).getComponent())
        val superGroupsUseCase = SuperGroupsInteractor(superGroupsRepository, addressInteractor2, Preconditions.checkNotNull(appComponent.provideMenuInteractor()))
        val remoteSettings = Preconditions.checkNotNull((featureApi as RemoteSettingsProvider).getRemoteSettings())
        val dishesPagerProxyStore = Preconditions.checkNotNull((stateRepository as StateRepositoryImpl).getState())
        // Arguments are passed by position, so their order must match the MenuCategoriesViewModel
        // constructor.
        return MenuCategoriesViewModel(
            dishesInteractor,
            coroutineDispatchers,
            addressInteractor,
            basketInteractor,
            superGroupsUseCase,
            remoteSettings,
            openParams,
            dishesPagerProxyStore
        )
    }
}
