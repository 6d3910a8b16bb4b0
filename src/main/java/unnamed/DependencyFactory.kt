/*
 * Builds one dependency for each call to get(), choosing the recipe from the index fixed at
 * construction. Every branch first calls provider.get() and casts the result to the type that
 * branch expects, so the provider paired with an index must yield exactly that type. Many branches
 * also read further inputs from the shared FeatureRegistry.providers map, keyed by Java class. For
 * those branches the registry must be filled before get() runs, or the branch throws
 * IllegalStateException naming the missing class. Each call constructs new objects, because
 * nothing in this factory caches a result.
 */
package unnamed

import app.activitytrack.ActivityLifecycleTracker
import app.activitytrack.LazyContextHolder
import app.analytics2.ScreenProvider
import android.app.Application
import android.content.Context
import app.di2.AppComponent as ApiComponent
import appcontext.ApplicationResolver
import profile.ProfileDataComponent
import auth.AuthStore
import app.bridge.CoreBridge
import app.bridge.ViewModelHolder
import app.cache.mapped.SelectableItem
import component.BridgeComponent
import app.config.ConfigContextHolder
import app.config.ConfigSource
import app.config.NamedKey
import app.core.AppComponent
import app.core.AppServices
import persistence.FeatureTogglesStorage
import app.onboarding.dependencies.AuthDependencies
import app.onboarding.dependencies.OnBoardingDependencies
import app.device.DeviceInfo
import javax.inject.Provider
import app.ui.menu.Providers
import feedback.FeedbackRepository
import feedback.FeedbackRepositoryImpl
import io.ktor.client.HttpClient
import injection.ComponentProvider
import kitchen.api.ComboContract
import launch.LaunchRepositoryProvider
import mapper.ProfileMapper
import app.api.marker.SerializableMarker
import app.model5.ApiModel
import app.wiring2.AppModule
import app.network.DefaultRequestConfig
import modules.NotificationModule
import app.onboarding.component.Args as FeaturesArgs
import app.onboarding.component.OnBoardingComponent
import talvavik.CrashlyticsPlatform
import app.serialization.AuthStore as AuthPrefs
import app.serialization.NetworkPrefs
import profile.ProfileRepository
import internal.provider.ProviderBase
import features.FeatureRegistry
import app.resources.ResourceSource
import resources.StringResolver
import screen.ScreenOwner
import app.di3.AppServiceComponent
import app.di3.AppServiceProvider
import session.SessionFactory
import app.settings2.FeatureApi
import dagger.internal.Preconditions
import app.profile2.StorageProvider
import app.typesystem.TypeSystemAdapter
import app.coroutines.DetailsUseCase
import app.coroutines.FeedbackSender
import app.coroutines.FeedbackViewModel
import app.coroutines.ReportUseCase
import app.wiring.SessionManagerFactory

/**
 * Builds the dependency selected by [index], using [provider] for its input and
 * [FeatureRegistry] for any further features it needs.
 */
class DependencyFactory(
    @JvmField val provider: Provider<*>,
    @JvmField val index: Int
) : ProviderBase {
    /**
     * Returns Any, so callers cast the result back to the type their index produces. An index
     * outside 0 to 28 never fails here and instead reaches the final branch.
     */
    override fun get(): Any {
        return when (index) {
            0 -> {
                // The hard cast throws if the provider returns another type or null, so the
                // provider wired to index 0 must supply a FeedbackRepository. Indices 1, 2 and 4
                // read the same input in the same way.
                val dep = provider.get() as FeedbackRepository
                FeedbackSender(dep)
            }

            1 -> {
                val dep = provider.get() as FeedbackRepository
                ReportUseCase(dep)
            }

            2 -> {
                val dep = provider.get() as FeedbackRepository
                DetailsUseCase(dep)
            }

            3 -> {
                // Index 3 is the only branch that takes an HttpClient, and it is the one that
                // produces a FeedbackRepositoryImpl.
                val dep = provider.get() as HttpClient
                FeedbackRepositoryImpl(dep)
            }

            4 -> {
                val dep = provider.get() as FeedbackRepository
                FeedbackViewModel(dep)
            }

            5 -> {
                val dep = provider.get() as Application
                ActivityLifecycleTracker(dep)
            }

            6 -> {
                val dep = provider.get() as Context
                LazyContextHolder(dep)
            }

            7 -> {
                val dep = provider.get() as Context
                // AuthPrefs is the alias for app.serialization.AuthStore, which is a different
                // type from the auth.AuthStore that index 8 casts its input to.
                AuthPrefs(dep)
            }

            8 -> {
                val dep = provider.get() as AuthStore
                // The request config is wrapped by Providers.create, and index 8 returns whatever
                // that call produces rather than the config itself.
                Providers.create(DefaultRequestConfig(dep))
            }

            9 -> {
                val dep = provider.get() as Context
                NetworkPrefs(dep)
            }

            10 -> {
                val dep = provider.get() as Context
                StringResolver(dep)
            }

            11 -> {
                val dep = provider.get() as FeatureTogglesStorage
                // The Args are built from the toggles storage before the registry lookup. The
                // provider is therefore called even when the lookup then fails.
                val dep2 = FeaturesArgs(dep)
                // The ?. yields null when no entry is registered for the class, and as? yields
                // null when the entry returns another type. Both cases reach the same exception
                // below.
                val requested = FeatureRegistry.providers[ResourceSource::class.java]?.get() as? ResourceSource
                if (requested == null) {
                    throw IllegalStateException("${ResourceSource::class.simpleName} feature not found")
                } else {
                    OnBoardingComponent(requested, dep2)
                }
            }

            12 -> {
                // The provider for index 12 must yield a String, which NamedKey wraps.
                val dep = provider.get() as String
                NamedKey(dep)
            }

            13 -> {
                val dep = provider.get() as Application
                // The same Application instance is passed as both constructor arguments.
                NotificationModule(dep, dep)
            }

            14 -> {
                val dep = provider.get() as Context
                val reg = ApplicationResolver.resolve(dep)
                // Dagger's checkNotNullFromProvides throws if resolve returned null, so index 14
                // never hands out a null.
                Preconditions.checkNotNullFromProvides(reg)
                reg
            }

            15 -> {
                val dep = provider.get() as Context
                ConfigContextHolder(dep)
            }

            16 -> {
                val dep = provider.get() as Context
                ViewModelHolder(ScreenOwner())
            }

            17 -> {
                val dep = provider.get() as ApiModel
                AuthDependencies(dep)
            }

            18 -> {
                val dep = provider.get() as Context
                // Two separate CrashlyticsPlatform instances are created here and passed ahead of
                // the Context.
                SessionFactory(CrashlyticsPlatform(), CrashlyticsPlatform(), dep)
            }

            19 -> {
                val dep = provider.get() as Application
                // The four lookups run in order, and the first missing one throws, so later ones
                // are never queried. For example, if ResourceSource is registered but FeatureApi
                // is not, the message is "FeatureApi feature not found", and ApiModel and
                // LaunchRepositoryProvider are not looked up.
                val dep2 = FeatureRegistry.providers[ResourceSource::class.java]?.get() as? ResourceSource
                    ?: throw IllegalStateException("${ResourceSource::class.simpleName} feature not found")
                val dep3 = FeatureRegistry.providers[FeatureApi::class.java]?.get() as? FeatureApi
                    ?: throw IllegalStateException("${FeatureApi::class.simpleName} feature not found")
                val dep4 = FeatureRegistry.providers[ApiModel::class.java]?.get() as? ApiModel
                    ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")
                val dep5 = FeatureRegistry.providers[LaunchRepositoryProvider::class.java]?.get() as? LaunchRepositoryProvider
                    ?: throw IllegalStateException("${LaunchRepositoryProvider::class.simpleName} feature not found")
                // The argument order is a fresh AppServices, then the four registry features in
                // lookup order, then the Application last.
                SessionManagerFactory(AppServices(), dep2, dep3, dep4, dep5, dep)
            }

            20 -> {
                val dep = provider.get() as Context
                val dep2 = FeatureRegistry.providers[CoreBridge::class.java]?.get() as? CoreBridge
                    ?: throw IllegalStateException("${CoreBridge::class.simpleName} feature not found")
                // BridgeComponent is built only when a SelectableItem entry is registered, in
                // addition to CoreBridge.
                val dep3 = FeatureRegistry.providers[SelectableItem::class.java]?.get() as? SelectableItem
                if (dep3 == null) {
                    throw IllegalStateException("${SelectableItem::class.simpleName} feature not found")
                } else {
                    BridgeComponent(dep2, dep)
                }
            }

            21 -> {
                val dep = provider.get() as Application
                val requested = FeatureRegistry.providers[SelectableItem::class.java]?.get() as? SelectableItem
                if (requested == null) {
                    throw IllegalStateException("${SelectableItem::class.simpleName} feature not found")
                } else {
                    // The AppModule receives a new ScreenProvider, the registered SelectableItem
                    // and the Application, in that order.
                    AppModule(ScreenProvider(), requested, dep)
                }
            }

            22 -> {
                val dep = provider.get() as Context
                // Nine features are looked up in a fixed order. Any missing one stops the branch
                // at that point, and the lookups after it are skipped.
                val dep2 = FeatureRegistry.providers[ApiModel::class.java]?.get() as? ApiModel
                    ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")
                val dep3 = FeatureRegistry.providers[ComponentProvider::class.java]?.get() as? ComponentProvider
                    ?: throw IllegalStateException("${ComponentProvider::class.simpleName} feature not found")
                val dep4 = FeatureRegistry.providers[ResourceSource::class.java]?.get() as? ResourceSource
                    ?: throw IllegalStateException("${ResourceSource::class.simpleName} feature not found")
                val dep5 = FeatureRegistry.providers[AppServiceComponent::class.java]?.get() as? AppServiceComponent
                    ?: throw IllegalStateException("${AppServiceComponent::class.simpleName} feature not found")
                val dep6 = FeatureRegistry.providers[ComboContract::class.java]?.get() as? ComboContract
                    ?: throw IllegalStateException("${ComboContract::class.simpleName} feature not found")
                val dep7 = FeatureRegistry.providers[SelectableItem::class.java]?.get() as? SelectableItem
                    ?: throw IllegalStateException("${SelectableItem::class.simpleName} feature not found")
                val dep8 = FeatureRegistry.providers[CoreBridge::class.java]?.get() as? CoreBridge
                    ?: throw IllegalStateException("${CoreBridge::class.simpleName} feature not found")
                val dep9 = FeatureRegistry.providers[LaunchRepositoryProvider::class.java]?.get() as? LaunchRepositoryProvider
                    ?: throw IllegalStateException("${LaunchRepositoryProvider::class.simpleName} feature not found")
                val dep10 = FeatureRegistry.providers[SerializableMarker::class.java]?.get() as? SerializableMarker
                    ?: throw IllegalStateException("${SerializableMarker::class.simpleName} feature not found")
                // The constructor order differs from the lookup order, so ResourceSource is passed
                // before ComponentProvider. Two separate ScreenProvider and two separate
                // AppServices instances lead the arguments, and the Context comes last.
                AppComponent(
                    ScreenProvider(),
                    ScreenProvider(),
                    AppServices(),
                    AppServices(),
                    dep2,
                    dep4,
                    dep3,
                    dep5,
                    dep6,
                    dep7,
                    dep8,
                    dep9,
                    dep10,
                    dep
                )
            }

            23 -> {
                val dep = provider.get() as Context
                // Index 23 takes a Context from the provider and wraps it in a new DeviceInfo.
                DeviceInfo(dep)
            }

            24 -> {
                val dep = provider.get() as Context
                val dep2 = FeatureRegistry.providers[ApiModel::class.java]?.get() as? ApiModel
                    ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")
                val dep3 = FeatureRegistry.providers[ResourceSource::class.java]?.get() as? ResourceSource
                    ?: throw IllegalStateException("${ResourceSource::class.simpleName} feature not found")
                val dep4 = FeatureRegistry.providers[FeatureApi::class.java]?.get() as? FeatureApi
                // The ApiComponent is built only when a FeatureApi entry is registered, as well as
                // ApiModel and ResourceSource.
                if (dep4 == null) {
                    throw IllegalStateException("${FeatureApi::class.simpleName} feature not found")
                } else {
                    // ApiComponent is the alias for app.di2.AppComponent, which is a different
                    // type from the app.core.AppComponent that index 22 builds.
                    ApiComponent(dep2, dep3, dep)
                }
            }

            25 -> {
                val dep = provider.get() as Context
                val dep2 = FeatureRegistry.providers[ApiModel::class.java]?.get() as? ApiModel
                    ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")
                val dep3 = FeatureRegistry.providers[ResourceSource::class.java]?.get() as? ResourceSource
                    ?: throw IllegalStateException("${ResourceSource::class.simpleName} feature not found")
                // All four features are required and are queried in this order. ProfileDataComponent
                // receives them after a fresh TypeSystemAdapter, with the Context last.
                val dep4 = FeatureRegistry.providers[ConfigSource::class.java]?.get() as? ConfigSource
                    ?: throw IllegalStateException("${ConfigSource::class.simpleName} feature not found")
                val dep5 = FeatureRegistry.providers[OnBoardingDependencies::class.java]?.get() as? OnBoardingDependencies
                    ?: throw IllegalStateException("${OnBoardingDependencies::class.simpleName} feature not found")
                ProfileDataComponent(TypeSystemAdapter(), dep2, dep3, dep4, dep5, dep)
            }

            26 -> {
                val dep = provider.get() as Context
                // Index 26 wraps the Context in a new StorageProvider.
                StorageProvider(dep)
            }

            27 -> {
                val dep = provider.get() as SerializableMarker
                // Here the SerializableMarker comes from this factory's provider, whereas index 22
                // takes its SerializableMarker from the registry.
                ProfileRepository(dep)
            }

            28 -> {
                val dep = provider.get() as SerializableMarker
                ProfileMapper()
            }

            else -> {
                // Any index that is not 0 to 28, such as 29 or -1, reaches this branch. That index
                // still needs a provider that yields a Context, and it returns an
                // AppServiceProvider.
                val dep = provider.get() as Context
                AppServiceProvider(dep)
            }
        }
    }
}
