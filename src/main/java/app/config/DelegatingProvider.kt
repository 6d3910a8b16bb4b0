package app.config

import analytics2.LaunchComponentFactory
import android.content.Context
import app.bridge.CoreBridge
import app.cache.mapped.SelectableItem
import app.contracts.ProviderGateway
import app.di.ConfigModule
import app.di.FeatureFlagsProvider
import app.di.FlagsModule
import app.effects.Effect
import app.factory.ProviderBinding
import app.markers.Tagged
import app.model5.ApiModel
import app.onboarding.dependencies.OnBoardingDependencies
import app.onboarding.events.OnBoardingEvents
import app.onboarding.state.OnBoardingStateEvents
import app.resources.ResourceSource
import app.state.StateContract
import appliances.AppliancesApi
import binding.AppBinder
import dagger.internal.Preconditions
import di.DependencyGraph
import factories.FactoryApi
import features.EventListener
import injection.ComponentProvider
import internal.provider.ProviderBase
import kitchen.api.ComboContract
import launch.LaunchRepositoryProvider
import remote.RemoteApi
import repository.StateRepository
import session.SessionSource
import unnamed.AppModule
import unnamed.ServiceGraphComponent
import app.di4.Provider as DiProvider
import javax.inject.Provider

/**
 * Hands out the feature API registered under one key of ServiceModule's provider map. The [id]
 * picks the key: the component [contextProvider] supplies is checked and returned as that API.
 * Id 0 is the one that builds: it makes the flags component from the Context it is given.
 * Nothing is cached here; ServiceModule scopes where it needs one instance.
 */
class DelegatingProvider(
    @JvmField val contextProvider: Provider<*>,
    @JvmField val id: Int,
) : ProviderBase {

    override fun get(): Any {
        val value: Any = when (id) {
            0 -> FeatureFlagsProvider(AppModule(), contextProvider.get() as Context) as FlagsModule
            1 -> contextProvider.get() as SelectableItem
            2 -> contextProvider.get() as ComponentProvider
            3 -> contextProvider.get() as EventListener
            4 -> contextProvider.get() as ProviderBinding
            5 -> contextProvider.get() as LaunchComponentFactory
            6 -> contextProvider.get() as NamedKey
            7 -> contextProvider.get() as DependencyGraph
            8 -> contextProvider.get() as ComboContract
            9 -> contextProvider.get() as FactoryApi
            10 -> contextProvider.get() as LaunchRepositoryProvider
            11 -> contextProvider.get() as DiProvider
            12 -> contextProvider.get() as OnBoardingEvents
            13 -> contextProvider.get() as ConfigSource
            14 -> contextProvider.get() as AppliancesApi
            15 -> contextProvider.get() as CoreBridge
            16 -> contextProvider.get() as OnBoardingDependencies
            17 -> contextProvider.get() as ServiceGraphComponent
            18 -> contextProvider.get() as ProviderGateway
            19 -> contextProvider.get() as OnBoardingStateEvents
            20 -> contextProvider.get() as Tagged
            21 -> contextProvider.get() as Effect
            22 -> contextProvider.get() as AppBinder
            23 -> contextProvider.get() as RemoteApi
            24 -> contextProvider.get() as ResourceSource
            25 -> contextProvider.get() as StateRepository
            26 -> contextProvider.get() as SessionSource
            27 -> contextProvider.get() as StateContract
            28 -> contextProvider.get() as ConfigModule
            else -> contextProvider.get() as ApiModel
        }
        return Preconditions.checkNotNullFromProvides(value)
    }
}
