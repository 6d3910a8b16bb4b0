/*
 * Maps an integer type code to an object through a provider-style get(). Most codes construct
 * their result directly. Codes 5, 13 and 14 first fetch collaborators from
 * FeatureRegistry.features by class, so they can only succeed once those classes are registered
 * there. A missing registration or an object of the wrong type stops the build with an
 * IllegalStateException naming that class. Code 10 returns a Class rather than an instance, and
 * every unlisted code falls back to a new EventBus.
 */
package app.onboarding.component

import app.bridge.ResourceApiBinding
import app.di4.FeatureComponent
import injection.ComponentHolder as ServiceContainer
import app.core.AppServices
import repository.StateRepositoryImpl
import coroutines.DefaultCoroutineDispatchers
import flow.EventBus
import features.FeatureRegistry
import internal.provider.ProviderBase
import app.di3.AppServiceComponent
import startup.LaunchRepository
import app.model5.ApiModel
import unnamed.AppModule
import app.di.ApiClientProvider
import app.onboarding.dependencies.OnBoardingDependencies
import app.obtatec.ViewModelFactory
import app.telsator.TelsaTorFactory
import talvavik.CrashlyticsPlatform
import products.ProductsApi
import refund.RefundNeedApi
import app.remoteconfig.ConfigBuilderLambda
import app.settings.DefaultFeatureApi as RemoteConfigHolder
import app.resources.LazyResourceSource
import app.resources.ResourceSource
import app.settings2.FeatureApi
import app.state.StateHolder
import app.typesystem.TypeSystemAdapter
import app.ui.appliances.AppliancesProvider
import app.ui.menu.Providers
import app.navigation2.NavigationRoutes
import kotlinx.serialization.json.Json
import ru.veldarex.MainActivity

/**
 * The type code is fixed at construction, so every get() on one instance takes the same branch.
 */
class FeatureFactory(val type: Int) : ProviderBase {
    // Builds the dependency selected by [type]; registered features are looked up in FeatureRegistry.
    override fun get(): Any {
        // The result is typed Any, so callers must cast it to the type they expect.
        return when (type) {
            0 -> RemoteConfigHolder()
            1 -> DefaultCoroutineDispatchers()
            // Codes 2 and 3 both build Json, differing only in the NavigationRoutes builder lambda
            // that configures it.
            2 -> Json(builderAction = NavigationRoutes.RouteScreen28)
            3 -> Json(builderAction = NavigationRoutes.RouteScreen29)
            // Codes 4 and 6 each construct their own AppServices, so the objects they return do
            // not share one.
            4 -> ServiceContainer(AppServices())
            5 -> {
                // Lookups run in this order, and the first failure throws. Because as? turns a
                // wrongly typed entry into null, such an entry gives the same not-found message as
                // an absent one.
                val apiModel =
                    FeatureRegistry.features[ApiModel::class.java]?.get() as? ApiModel
                        ?: error("${ApiModel::class.simpleName} feature not found")
                val resourceSource =
                    FeatureRegistry.features[ResourceSource::class.java]?.get() as? ResourceSource
                        ?: error("${ResourceSource::class.simpleName} feature not found")
                val onBoardingDependencies =
                    FeatureRegistry.features[OnBoardingDependencies::class.java]?.get() as? OnBoardingDependencies
                        ?: error("${OnBoardingDependencies::class.simpleName} feature not found")
                val featureApi =
                    FeatureRegistry.features[FeatureApi::class.java]?.get() as? FeatureApi
                        ?: error("${FeatureApi::class.simpleName} feature not found")
                val productsApi =
                    FeatureRegistry.features[ProductsApi::class.java]?.get() as? ProductsApi
                        ?: error("${ProductsApi::class.simpleName} feature not found")

                // A new TypeSystemAdapter is built on each call and passed first, ahead of the
                // five looked-up collaborators.
                FeatureComponent(
                    TypeSystemAdapter(),
                    apiModel,
                    resourceSource,
                    onBoardingDependencies,
                    featureApi,
                    productsApi
                )
            }

            6 -> TelsaTorFactory(AppServices())
            7 -> LazyResourceSource()
            8 -> StateRepositoryImpl(CrashlyticsPlatform())
            9 -> AppliancesProvider()
            // Returns the MainActivity class object itself, not an instance.
            10 -> MainActivity::class.java
            11 -> StateHolder()
            12 -> ApiClientProvider(AppModule())
            // Shares the ApiModel, ResourceSource, OnBoardingDependencies and ProductsApi lookups
            // with code 5, but passes a freshly built LaunchRepository as the first argument.
            13 -> {
                val apiModel =
                    FeatureRegistry.features[ApiModel::class.java]?.get() as? ApiModel
                        ?: error("${ApiModel::class.simpleName} feature not found")
                val resourceSource =
                    FeatureRegistry.features[ResourceSource::class.java]?.get() as? ResourceSource
                        ?: error("${ResourceSource::class.simpleName} feature not found")
                val onBoardingDependencies =
                    FeatureRegistry.features[OnBoardingDependencies::class.java]?.get() as? OnBoardingDependencies
                        ?: error("${OnBoardingDependencies::class.simpleName} feature not found")
                val productsApi =
                    FeatureRegistry.features[ProductsApi::class.java]?.get() as? ProductsApi
                        ?: error("${ProductsApi::class.simpleName} feature not found")
                val refundNeedApi =
                    FeatureRegistry.features[RefundNeedApi::class.java]?.get() as? RefundNeedApi
                        ?: error("${RefundNeedApi::class.simpleName} feature not found")
                val comboContract =
                    FeatureRegistry.features[AppServiceComponent::class.java]?.get() as? AppServiceComponent
                        ?: error("${AppServiceComponent::class.simpleName} feature not found")

                // Unlike type 5, this also needs RefundNeedApi and AppServiceComponent to be registered,
                // and it does not need FeatureApi.
                ViewModelFactory(
                    LaunchRepository(),
                    apiModel,
                    resourceSource,
                    onBoardingDependencies,
                    productsApi,
                    refundNeedApi,
                    comboContract
                )
            }

            // Looks up ResourceSource before ApiModel, the reverse of codes 5 and 13, so if both
            // are missing this branch reports ResourceSource.
            14 -> {
                val resourceSource =
                    FeatureRegistry.features[ResourceSource::class.java]?.get() as? ResourceSource
                        ?: error("${ResourceSource::class.simpleName} feature not found")
                val apiModel =
                    FeatureRegistry.features[ApiModel::class.java]?.get() as? ApiModel
                        ?: error("${ApiModel::class.simpleName} feature not found")

                // Arguments go in ResourceSource, ApiModel order, matching the lookups above.
                ResourceApiBinding(resourceSource, apiModel)
            }

            else -> EventBus()
        }
    }
}
