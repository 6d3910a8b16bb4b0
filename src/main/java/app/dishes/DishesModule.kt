/*
 * Builds the catalog screen's CatalogViewModel from many feature components, each reached by
 * downcasting an injected interface and reading a getter or provider. createDishesInteractor
 * gathers thirteen dependencies, most of them checked with Preconditions.checkNotNull, and passes
 * them to the view model in constructor order. The store review use case comes from
 * createRepository, which reads repositoryProvider. That provider is wrapped in DoubleCheck, so
 * its repository is created once on first get() and then shared by every use case this module
 * builds.
 */
package app.dishes

import android.content.Context
import app.model5.ApiModel
import app.wiring2.AppModule
import promo.BannersUseCase
import app.factory.ProviderBinding
import app.factory.ScreenComponentHolder
import app.catalog.CatalogViewModel
import kitchen.api.ComboContract
import app.di2.AppComponent
import app.remoteconfig.ConfigRepository
import app.onboarding.dependencies.AuthDependencies
import app.onboarding.dependencies.OnBoardingDependencies
import app.di4.FeatureComponent
import app.feedback.model.GetFeedbackUseCase as FeedbackUseCase
import app.di.FeatureFlagsProvider
import app.di.FlagsModule
import app.basket.FlowStep
import di.DependencyGraph
import di.DependencyGraphImpl
import dagger.internal.Preconditions
import app.location.UserLocationRepository
import app.onboarding.component.OnBoardingComponent
import app.onboarding.state.OnBoardingStateEvents
import products.ProductsApi
import app.settings.DefaultFeatureApi as RemoteSettingsProvider
import app.payment.spasibo.AddressSuggestionStore
import app.payment.spasibo.StoreReviewRepository
import app.resources.LazyResourceSource
import app.resources.ResourceSource
import dagger.internal.DoubleCheck
import app.analytics2.ScreenProvider
import unnamed.SwitchingProvider as ModuleSwitchingProvider
import unnamed.ServiceGraph
import unnamed.ServiceGraphComponent
import app.settings2.FeatureApi
import app.config.SwitchingProvider
import app.discovery.StoreReviewUseCase

class DishesModule(
    apiModel: ApiModel,
    private val resourceSource: ResourceSource,
    private val comboContract: ComboContract,
    private val productsApi: ProductsApi,
    private val providerBinding: ProviderBinding,
    private val flagsModule: FlagsModule,
    private val onBoardingDependencies: OnBoardingDependencies,
    private val dependencyGraph: DependencyGraph,
    private val featureApi: FeatureApi,
    private val serviceGraphComponent: ServiceGraphComponent,
    private val onBoardingStateEvents: OnBoardingStateEvents,
    private val context: Context,
) : DishesProvider {
    // Provider of the store review repository
    private var repositoryProvider =
        DoubleCheck.provider(SwitchingProvider(ModuleSwitchingProvider(apiModel, 14), 12))

    /**
     * Returns a new StoreReviewUseCase on every call, but all of them share the one repository
     * memoized by repositoryProvider, while remote settings are read again each time. A
     * ClassCastException is thrown if the provider yields something other than a
     * StoreReviewRepository.
     */
    fun createRepository(): StoreReviewUseCase {
        return StoreReviewUseCase(
            repositoryProvider.get() as StoreReviewRepository, Preconditions.checkNotNull(
                (featureApi as RemoteSettingsProvider).getRemoteSettings()
            )
        )
    }


    /**
     * Nothing is cached at this level, so each call builds a full new view model and a new
     * AddressSuggestionStore.
     */
    override fun createDishesInteractor(): CatalogViewModel {
        // Created directly from the Android context rather than taken from a component.
        val addressSuggestionRepository = AddressSuggestionStore(context)
        val basketInteractor = Preconditions.checkNotNull((comboContract as FeatureComponent).getBasketInteractor())
        val menuInteractor = Preconditions.checkNotNull((productsApi as AppComponent).provideMenuInteractor())
        val bannersUseCase = Preconditions.checkNotNull((dependencyGraph as DependencyGraphImpl).provider.get() as BannersUseCase)
        val addressInteractor = Preconditions.checkNotNull((providerBinding as ScreenComponentHolder).getComponent())
        val userLocationRepository = Preconditions.checkNotNull((flagsModule as FeatureFlagsProvider).flags.get() as UserLocationRepository)
        val feedbackUseCase = Preconditions.checkNotNull((serviceGraphComponent as ServiceGraph).fourthProvider.get() as FeedbackUseCase)
        // This is the one value taken without a checkNotNull call; it comes from createInteractor
        // on the onboarding dependencies.
        val eventsInteractor = (onBoardingDependencies as AuthDependencies).createInteractor()
        val coroutineDispatchers = Preconditions.checkNotNull((resourceSource as LazyResourceSource).getResource())
        // comboContract is used through its own sockProvider with no cast, and the result is cast
        // to FlowStep.
        val sockInteractor = Preconditions.checkNotNull(comboContract.sockProvider.get() as FlowStep)
        val remoteSettings = Preconditions.checkNotNull(
            (featureApi as RemoteSettingsProvider).getRemoteSettings()
        )
        // After the cast to AppModule in the first argument, Kotlin smart-casts the private val
        // onBoardingStateEvents, which lets the second argument read settings from it.
        val onBoardingUseCase = ScreenProvider(
            (onBoardingStateEvents as AppModule).context,
            Preconditions.checkNotNull((onBoardingStateEvents.settings as OnBoardingComponent).presenter.get() as ConfigRepository)
        )
        // Going through createRepository means this view model shares the memoized store review
        // repository.
        val storeReviewInteractor = createRepository()
        // Arguments are positional and must follow the CatalogViewModel constructor order.
        return CatalogViewModel(
            coroutineDispatchers,
            eventsInteractor,
            addressInteractor,
            bannersUseCase,
            basketInteractor,
            sockInteractor,
            feedbackUseCase,
            userLocationRepository,
            addressSuggestionRepository,
            storeReviewInteractor,
            onBoardingUseCase,
            menuInteractor,
            remoteSettings
        )
    }
}
