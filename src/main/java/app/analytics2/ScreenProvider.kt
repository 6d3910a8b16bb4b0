/*
 * Builds screen and feature components from dependencies held in FeatureRegistry.providers, and
 * caches phone masks for composable UI. Each companion factory looks up every dependency it needs
 * by class in a fixed order, casts it, and throws IllegalStateException naming the first type that
 * cannot be resolved. It then passes the resolved values, and in some cases a fresh
 * ScreenProvider, into the component's constructor. The registry must already hold these providers
 * before any factory runs. getPhoneCountryCode is separate from the factories: it keys a PhoneMask
 * cache by the current theme colour value and a localized example string.
 */
package app.analytics2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.bridge.CoreBridge
import app.cache.mapped.SelectableItem
import app.container.DependencyContainer
import factories.FactoryApi as FactoryContract
import app.core.AppServices
import app.core.SecondaryComponent
import app.di.FlagsModule
import app.di3.AppServiceComponent
import app.dishes.DishesModule
import app.effects.Effect
import app.factory.ProviderBinding
import features.FeatureRegistry
import unnamed.ServiceGraphComponent
import app.mask.PhoneMask
import app.menuitems.SearchOpenParams
import app.model5.ApiModel
import app.onboarding.dependencies.OnBoardingDependencies
import app.onboarding.state.OnBoardingStateEvents
import products.ProductsApi
import app.remoteconfig.ConfigRepository
import app.resources.ResourceSource
import app.session.PaymentsScreenOpenParams
import app.settings2.FeatureApi
import app.ui.compose.TrackerHolder
import com.fastrunkitchen.R
import di.DependencyGraph
import kitchen.api.ComboContract
import repository.StateRepository
import ui.theme.LocalThemeColors

/**
 * The no-argument primary constructor is the one the companion factories use when they hand a
 * ScreenProvider to the components they build.
 */
class ScreenProvider() {

    /**
     * The secondary constructor stores nothing from context or abTesting, so the object it
     * produces holds the same state as one made with the no-argument constructor.
     */
    constructor(context: Context, abTesting: ConfigRepository) : this() {
        // Created for their side effects only; the results are not kept.
        LinkedHashMap<Any, Any?>()
        // With MODE_PRIVATE, this opens the app-private "search" preferences file, or creates it
        // if it does not exist.
        context.getSharedPreferences("search", Context.MODE_PRIVATE)
    }

    @Composable
    @Synchronized
    fun getPhoneCountryCode(): PhoneMask {
        // Reads the theme colours from the nearest provider in the composition, so a theme change
        // recomposes the caller and can produce a new key.
        val themeColors = LocalThemeColors.current
        val secondary = themeColors.secondary.value
        // Resolved against the current configuration, so a locale change gives a different string
        // and therefore a different cache key.
        val exampleText = stringResource(R.string.phone_example)

        val themeKey = secondary
        // The Pair compares both parts by equality. For example, the same secondary value with the
        // same example text hits one entry, but a change in either part makes a new entry.
        val key = themeKey to exampleText

        // The cache belongs to PhoneMask rather than to this instance, so entries are shared by
        // every ScreenProvider.
        val cache = PhoneMask.cache
        // On a hit, the stored mask is returned. On a miss, a new mask is built and stored, and
        // that same object is returned, so later calls with an equal key reuse it.
        return if (cache.containsKey(key)) {
            cache[key]!!
        } else {
            PhoneMask(secondary, exampleText).also { cache[key] = it }
        }
    }

    companion object {
        @JvmStatic
        fun createWalletFeatures(context: Context): DishesModule {
            // A lookup fails the same way whether the class has no entry, get() returns null, or
            // the value is not of the expected type. The Elvis operator turns each case into the
            // exception; for example, a missing ResourceSource gives "ResourceSource feature not
            // found" and stops the method before later lookups run.
            val apiModel = FeatureRegistry.providers[ApiModel::class.java]?.get() as? ApiModel
                ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")
            val resourceSource = FeatureRegistry.providers[ResourceSource::class.java]?.get() as? ResourceSource
                ?: throw IllegalStateException("${ResourceSource::class.simpleName} feature not found")
            val comboContract = FeatureRegistry.providers[ComboContract::class.java]?.get() as? ComboContract
                ?: throw IllegalStateException("${ComboContract::class.simpleName} feature not found")
            val factoryContract = FeatureRegistry.providers[FactoryContract::class.java]?.get() as? FactoryContract
                ?: throw IllegalStateException("${FactoryContract::class.simpleName} feature not found")
            val productsApi = FeatureRegistry.providers[ProductsApi::class.java]?.get() as? ProductsApi
                ?: throw IllegalStateException("${ProductsApi::class.simpleName} feature not found")
            val providerBinding = FeatureRegistry.providers[ProviderBinding::class.java]?.get() as? ProviderBinding
                ?: throw IllegalStateException("${ProviderBinding::class.simpleName} feature not found")
            val alertsRepository = FeatureRegistry.providers[Effect::class.java]?.get() as? Effect
                ?: throw IllegalStateException("${Effect::class.simpleName} feature not found")
            val flagsModule = FeatureRegistry.providers[FlagsModule::class.java]?.get() as? FlagsModule
                ?: throw IllegalStateException("${FlagsModule::class.simpleName} feature not found")
            val serviceGraphComponent = FeatureRegistry.providers[ServiceGraphComponent::class.java]?.get() as? ServiceGraphComponent
                ?: throw IllegalStateException("${ServiceGraphComponent::class.simpleName} feature not found")
            val onboardingDependencies = FeatureRegistry.providers[OnBoardingDependencies::class.java]?.get() as? OnBoardingDependencies
                ?: throw IllegalStateException("${OnBoardingDependencies::class.simpleName} feature not found")
            val dependencyGraph = FeatureRegistry.providers[DependencyGraph::class.java]?.get() as? DependencyGraph
                ?: throw IllegalStateException("${DependencyGraph::class.simpleName} feature not found")
            val featureApi = FeatureRegistry.providers[FeatureApi::class.java]?.get() as? FeatureApi
                ?: throw IllegalStateException("${FeatureApi::class.simpleName} feature not found")
            val featureSelectionRepository = FeatureRegistry.providers[SelectableItem::class.java]?.get() as? SelectableItem
                ?: throw IllegalStateException("${SelectableItem::class.simpleName} feature not found")
            val topUpBalanceEvents = FeatureRegistry.providers[OnBoardingStateEvents::class.java]?.get() as? OnBoardingStateEvents
                ?: throw IllegalStateException("${OnBoardingStateEvents::class.simpleName} feature not found")

            // Named arguments tie each value to its parameter, so their order here does not need
            // to match DishesModule's declaration.
            return DishesModule(
                apiModel = apiModel,
                resourceSource = resourceSource,
                comboContract = comboContract,
                productsApi = productsApi,
                providerBinding = providerBinding,
                flagsModule = flagsModule,
                onBoardingDependencies = onboardingDependencies,
                dependencyGraph = dependencyGraph,
                featureApi = featureApi,
                serviceGraphComponent = serviceGraphComponent,
                onBoardingStateEvents = topUpBalanceEvents,
                context = context,
            )
        }

        /**
         * Resolves seven dependencies in order, then builds a SecondaryComponent for the given
         * open parameters. A new ScreenProvider and a new AppServices are created on every call
         * rather than taken from the registry.
         */
        @JvmStatic
        fun createPaymentsScreen(context: Context, paymentsScreenOpenParams: PaymentsScreenOpenParams): SecondaryComponent {
            val apiModel = FeatureRegistry.providers[ApiModel::class.java]?.get() as? ApiModel
                ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")
            val effect = FeatureRegistry.providers[Effect::class.java]?.get() as? Effect
                ?: throw IllegalStateException("${Effect::class.simpleName} feature not found")
            val comboContract = FeatureRegistry.providers[ComboContract::class.java]?.get() as? ComboContract
                ?: throw IllegalStateException("${ComboContract::class.simpleName} feature not found")
            val appServiceComponent = FeatureRegistry.providers[AppServiceComponent::class.java]?.get() as? AppServiceComponent
                ?: throw IllegalStateException("${AppServiceComponent::class.simpleName} feature not found")
            val resourceSource = FeatureRegistry.providers[ResourceSource::class.java]?.get() as? ResourceSource
                ?: throw IllegalStateException("${ResourceSource::class.simpleName} feature not found")
            val featureApi = FeatureRegistry.providers[FeatureApi::class.java]?.get() as? FeatureApi
                ?: throw IllegalStateException("${FeatureApi::class.simpleName} feature not found")
            val coreBridge = FeatureRegistry.providers[CoreBridge::class.java]?.get() as? CoreBridge
                ?: throw IllegalStateException("${CoreBridge::class.simpleName} feature not found")

            // The arguments are positional, so their order must match the SecondaryComponent
            // constructor's parameter order exactly.
            return SecondaryComponent(
                ScreenProvider(),
                AppServices(),
                comboContract,
                effect,
                appServiceComponent,
                featureApi,
                coreBridge,
                paymentsScreenOpenParams,
            )
        }

        /**
         * Needs no Context. Only ServiceGraphComponent and CoreBridge come from the registry, so
         * just those two must be registered.
         */
        @JvmStatic
        fun createPaymentsOpener(): TrackerHolder {
            val serviceGraphComponent = FeatureRegistry.providers[ServiceGraphComponent::class.java]?.get() as? ServiceGraphComponent
                ?: throw IllegalStateException("${ServiceGraphComponent::class.simpleName} feature not found")
            val coreBridge = FeatureRegistry.providers[CoreBridge::class.java]?.get() as? CoreBridge
                ?: throw IllegalStateException("${CoreBridge::class.simpleName} feature not found")

            // The abTesting slot receives a new ScreenProvider built with the no-argument
            // constructor.
            return TrackerHolder(
                abTesting = ScreenProvider(),
                serviceGraphComponent = serviceGraphComponent,
                coreBridge = coreBridge,
            )
        }

        /**
         * Resolves eight dependencies, ending with StateRepository, and combines them with the
         * search open parameters into a DependencyContainer.
         */
        @JvmStatic
        fun createSearchScreen(searchOpenParams: SearchOpenParams): DependencyContainer {
            val apiModel = FeatureRegistry.providers[ApiModel::class.java]?.get() as? ApiModel
                ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")
            val comboContract = FeatureRegistry.providers[ComboContract::class.java]?.get() as? ComboContract
                ?: throw IllegalStateException("${ComboContract::class.simpleName} feature not found")
            val productsApi = FeatureRegistry.providers[ProductsApi::class.java]?.get() as? ProductsApi
                ?: throw IllegalStateException("${ProductsApi::class.simpleName} feature not found")
            val providerBinding = FeatureRegistry.providers[ProviderBinding::class.java]?.get() as? ProviderBinding
                ?: throw IllegalStateException("${ProviderBinding::class.simpleName} feature not found")
            val featureApi = FeatureRegistry.providers[FeatureApi::class.java]?.get() as? FeatureApi
                ?: throw IllegalStateException("${FeatureApi::class.simpleName} feature not found")
            val appServiceComponent = FeatureRegistry.providers[AppServiceComponent::class.java]?.get() as? AppServiceComponent
                ?: throw IllegalStateException("${AppServiceComponent::class.simpleName} feature not found")
            val onboardingStateEvents = FeatureRegistry.providers[OnBoardingStateEvents::class.java]?.get() as? OnBoardingStateEvents
                ?: throw IllegalStateException("${OnBoardingStateEvents::class.simpleName} feature not found")
            val restaurantsRepository = FeatureRegistry.providers[StateRepository::class.java]?.get() as? StateRepository
                ?: throw IllegalStateException("${StateRepository::class.simpleName} feature not found")

            // This call mixes positional and named arguments. Kotlin accepts the named featureApi
            // among positional ones only if it sits at its declared position, so it must be
            // DependencyContainer's sixth parameter, and reordering these arguments would break
            // the call.
            return DependencyContainer(
                ScreenProvider(),
                apiModel,
                comboContract,
                productsApi,
                providerBinding,
                featureApi = featureApi,
                appServiceComponent,
                onboardingStateEvents,
                restaurantsRepository,
                searchOpenParams,
            )
        }
    }
}
