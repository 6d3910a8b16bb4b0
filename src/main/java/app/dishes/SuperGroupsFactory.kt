/*
 * Builds a SuperGroupViewModel for the single super group described by openParams. Each dependency
 * is taken by downcasting an injected interface to its concrete component and checking the result
 * with Preconditions.checkNotNull. Data flows from openParams.sourceUrl, the HTTP client and a
 * menu interactor into a BonusProcessor. That processor, an address component and another menu
 * interactor are then combined into a SuperGroupsInteractor. The factory is internal to its module
 * and holds no state beyond its constructor arguments.
 */
package app.dishes

import app.model5.ApiModel
import app.factory.ProviderBinding
import app.factory.ScreenComponentHolder
import kitchen.api.ComboContract
import app.di2.AppComponent
import app.di4.FeatureComponent
import dagger.internal.Preconditions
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
import app.supergroup.SuperGroupViewModel
import app.supergroup.SuperGroupOpenParams
import app.discovery.SuperGroupsInteractor

internal class SuperGroupsFactory(
    private val screenProvider: ScreenProvider,
    private val apiModel: ApiModel,
    private val resourceSource: ResourceSource,
    private val comboContract: ComboContract,
    private val productsApi: ProductsApi,
    private val providerBinding: ProviderBinding,
    private val featureApi: FeatureApi,
    private val stateRepository: StateRepository,
    private val openParams: SuperGroupOpenParams
) : SuperGroupsProvider {

    override fun createSuperGroupsScreen(): SuperGroupViewModel {
        // The same params object reaches both the repository, through sourceUrl, and the view
        // model.
        val superGroupsOpenParams = openParams
        val httpClient = Preconditions.checkNotNull((apiModel as NetworkComponent).getHttpClient())
        val appComponent = productsApi as AppComponent
        val menuInteractor = Preconditions.checkNotNull(appComponent.provideMenuInteractor())
        // The repository is built fresh on each call, using the super group's source URL.
        val superGroupsRepository = BonusProcessor(superGroupsOpenParams.sourceUrl, httpClient, menuInteractor)
        // providerBinding is cast and queried here and again for addressInteractor; provideMenuInteractor()
        // is likewise called separately for each consumer.
        val useCase = SuperGroupsInteractor(superGroupsRepository, Preconditions.checkNotNull((providerBinding as ScreenComponentHolder).getComponent()), Preconditions.checkNotNull(appComponent.provideMenuInteractor()))
        // A separate menu interactor lookup is passed to the view model alongside the use case.
        val interactor = Preconditions.checkNotNull(appComponent.provideMenuInteractor())
        val dispatchers = Preconditions.checkNotNull((resourceSource as LazyResourceSource).getResource())
        val addressInteractor = Preconditions.checkNotNull((providerBinding as ScreenComponentHolder).getComponent())
        val basketInteractor = Preconditions.checkNotNull((comboContract as FeatureComponent).getBasketInteractor())
        val remoteSettings = Preconditions.checkNotNull((featureApi as RemoteSettingsProvider).getRemoteSettings())
        val proxyStore = Preconditions.checkNotNull((stateRepository as StateRepositoryImpl).getState())
        // The order must match the SuperGroupViewModel constructor, because arguments are
        // positional.
        return SuperGroupViewModel(
            superGroupsOpenParams,
            useCase,
            interactor,
            dispatchers,
            addressInteractor,
            basketInteractor,
            remoteSettings,
            proxyStore
        )
    }
}
