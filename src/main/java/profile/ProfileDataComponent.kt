package profile

import android.content.Context
import app.config.ConfigSource
import app.device.DeviceInfo
import app.factory.NetworkServiceFactory
import app.model5.ApiModel
import app.onboarding.dependencies.AuthDependencies
import app.onboarding.dependencies.OnBoardingDependencies
import app.resources.LazyResourceSource
import app.resources.ResourceSource
import app.storage.PreferenceStorage
import app.storage.PresenceController
import app.storage.ProfileDataInteractor
import app.typesystem.TypeSystemAdapter
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import di2.AppComponent
import features.FeaturesInteractor
import javax.inject.Provider
import prefs.PrefNamesHolder
import profile.data.ProfileRepository

/**
 * Builds the profile-data component (ProfileDataApiImpl, registered under SerializableMarker) as
 * unnamed.DependencyFactory index 25 asks for it. Both bindings are scoped to the component: one
 * profile interactor over the profile API, and its presence listener, which reloads the profile
 * on the user's presence channel.
 */
object ProfileDataComponent {

    operator fun invoke(
        module: TypeSystemAdapter,
        apiModel: ApiModel,
        resourceSource: ResourceSource,
        configSource: ConfigSource,
        onBoardingDependencies: OnBoardingDependencies,
        context: Context,
    ): ProfileDataApiImpl {
        val component = apiModel as AppComponent
        // The preference names come from the module (NetworkServiceFactory id 4).
        val prefNamesProvider = DoubleCheck.provider(NetworkServiceFactory(module, InstanceFactory.create(context), 4))
        val interactorProvider = DoubleCheck.provider(
            Provider {
                val dispatchers = (resourceSource as LazyResourceSource).getResource()
                // The config feature owns the graph: the interactor rebuilds it from its context.
                ProfileDataInteractor(
                    ProfileRepository(component.httpClient(), DeviceInfo(context), context),
                    dispatchers,
                    PreferenceStorage(dispatchers, context, prefNamesProvider.get() as PrefNamesHolder),
                    configSource as FeaturesInteractor,
                )
            },
        )
        val articleProvider = DoubleCheck.provider(
            Provider {
                PresenceController(
                    (resourceSource as LazyResourceSource).getResource(),
                    (onBoardingDependencies as AuthDependencies).createInteractor(),
                    component.authStore(),
                    interactorProvider.get(),
                )
            },
        )
        return ProfileDataApiImpl(interactorProvider, articleProvider)
    }
}
