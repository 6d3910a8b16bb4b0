/*
 * Holds ten components passed to the constructor and builds a new SearchViewModel from them on
 * every request. The fields are typed Any? and their names do not match their contents, so each
 * one is cast back to a concrete component class when used. createSearchViewModel creates
 * repositories and use cases from those components, checks each provision for null, then passes
 * ten values to the view model.
 */
package app.container

import app.factory.ProviderBinding as AddressApi
import app.factory.ScreenComponentHolder as DefaultAddressApi
import kitchen.api.ComboContract as BasketApi
import app.di4.FeatureComponent as DefaultBasketApi
import dagger.internal.Preconditions as ProvisionChecks
import repository.StateRepositoryImpl as DefaultDishesApi
import repository.StateRepository as DishesApi
import products.ProductsApi as MenuApi
import app.di2.AppComponent as DefaultMenuApi
import app.model5.ApiModel as NetworkApi
import di2.AppComponent as DefaultNetworkApi
import app.di3.AppServiceProvider as DefaultResourcesApi
import app.di3.AppServiceComponent as ResourcesApi
import app.onboarding.state.OnBoardingStateEvents
import app.menuitems.SearchOpenParams
import app.menuitems.SearchViewModel
import app.payment.spasibo.GroupRepository as CategoryRepository
import app.payment.spasibo.SearchCategoriesRepository
import app.analytics2.ScreenProvider
import app.discovery.SearchCategoriesSource as GetCategoriesUseCase
import app.discovery.CategoryDataSource as GetCategoryUseCase
import app.discovery.MenuFetcher as SearchUseCase
import app.settings.DefaultFeatureApi
import app.settings2.FeatureApi

// The same fields serve several roles: report builder, capture pipeline, search factory and executor holder.
class DependencyContainer {
    /**
     * Holds the container itself, set in the constructor.
     */
    @JvmField var appExitInfo: Any? = null
    /**
     * Holds the screen provider passed as module.
     */
    @JvmField var sdkVersion: Any? = null
    /**
     * Holds the network API, cast to di2.AppComponent for each HTTP client lookup.
     */
    @JvmField var gmpAppId: Any? = null
    /**
     * Holds the menu API, cast to app.di2.AppComponent whenever a menu interactor is needed.
     */
    @JvmField var platform: Any? = null
    /**
     * Holds the address API, cast to ScreenComponentHolder.
     */
    @JvmField var installationUuid: Any? = null
    /**
     * Holds the basket API, cast to FeatureComponent.
     */
    @JvmField var firebaseInstallationId: Any? = null
    /**
     * Holds the feature API, read for remote settings.
     */
    @JvmField var appQualitySessionId: Any? = null
    /**
     * Holds the resources API, read for the resource provider.
     */
    @JvmField var buildVersion: Any? = null
    /**
     * Holds the search open params, passed on unchanged.
     */
    @JvmField var displayVersion: Any? = null
    /**
     * Holds the dishes repository, cast to StateRepositoryImpl.
     */
    @JvmField var session: Any? = null
    /**
     * Holds the onboarding routing events.
     */
    @JvmField var ndkPayload: Any? = null

    constructor(
        module: ScreenProvider,
        networkApi: NetworkApi,
        basketApi: BasketApi,
        menuApi: MenuApi,
        addressApi: AddressApi,
        featureApi: FeatureApi,
        resourcesApi: ResourcesApi,
        routingApi: OnBoardingStateEvents,
        dishesApi: DishesApi,
        searchOpenParams: SearchOpenParams,
    ) {
        appExitInfo = this
        sdkVersion = module
        gmpAppId = networkApi
        platform = menuApi
        installationUuid = addressApi
        firebaseInstallationId = basketApi
        appQualitySessionId = featureApi
        buildVersion = resourcesApi
        displayVersion = searchOpenParams
        session = dishesApi
        ndkPayload = routingApi
    }
    /**
     * Each call builds new repositories and use cases; nothing is cached between calls. If a
     * field's object is not the expected implementation class, the cast throws ClassCastException.
     * A null provision makes checkNotNullFromComponent throw. Both failures happen before the view
     * model exists.
     */
    fun createSearchViewModel(): SearchViewModel {
        val httpClient = (gmpAppId as DefaultNetworkApi).getHttpClient()
        ProvisionChecks.checkNotNullFromComponent(httpClient)
        val searchCategoriesRepository = SearchCategoriesRepository(httpClient)
        val getCategoriesUseCase = GetCategoriesUseCase(searchCategoriesRepository)
        val menuInteractor = (platform as DefaultMenuApi).getMenuInteractor()
        ProvisionChecks.checkNotNullFromComponent(menuInteractor)
        val searchUseCase = SearchUseCase(menuInteractor)
        val addressInteractor = (installationUuid as DefaultAddressApi).getComponent()
        ProvisionChecks.checkNotNullFromComponent(addressInteractor)
        // The menu interactor is fetched three times: once for search, once for the screen and
        // once for the category repository. The component decides whether these are the same
        // object.
        val screenMenuInteractor = (platform as DefaultMenuApi).getMenuInteractor()
        ProvisionChecks.checkNotNullFromComponent(screenMenuInteractor)
        val basketInteractor = (firebaseInstallationId as DefaultBasketApi).getBasketInteractor()
        ProvisionChecks.checkNotNullFromComponent(basketInteractor)
        val remoteSettings = (appQualitySessionId as DefaultFeatureApi).getRemoteSettings()
        ProvisionChecks.checkNotNullFromComponent(remoteSettings)
        val categoryHttpClient = (gmpAppId as DefaultNetworkApi).getHttpClient()
        ProvisionChecks.checkNotNullFromComponent(categoryHttpClient)
        val categoryMenuInteractor = (platform as DefaultMenuApi).getMenuInteractor()
        ProvisionChecks.checkNotNullFromComponent(categoryMenuInteractor)
        val categoryRepository = CategoryRepository(categoryHttpClient, categoryMenuInteractor)
        val getCategoryUseCase = GetCategoryUseCase(categoryRepository)
        val resourceProvider = (buildVersion as DefaultResourcesApi).getService()
        ProvisionChecks.checkNotNullFromComponent(resourceProvider)
        val searchOpenParams = displayVersion as SearchOpenParams
        val dishesProxyStore = (session as DefaultDishesApi).getState()
        ProvisionChecks.checkNotNullFromComponent(dishesProxyStore)

        // The arguments are positional, so their order must match the SearchViewModel constructor.
        return SearchViewModel(
            resourceProvider,
            addressInteractor,
            basketInteractor,
            dishesProxyStore,
            getCategoriesUseCase,
            getCategoryUseCase,
            searchUseCase,
            searchOpenParams,
            screenMenuInteractor,
            remoteSettings,
        )
    }

    /** The search view model, as the view-model factories ask for it. */
    fun searchViewModel(): SearchViewModel = createSearchViewModel()
}
