package app.registration

import android.content.Context
import app.bonuses.RegistrationCheckInteractor
import app.bonuses.RegistrationRepositoryHolder
import app.bonuses.PromoCodeInteractor
import app.bonuses.WelcomeBonusInteractor
import app.bonuses.WelcomeBonusLimitProvider
import app.activitytrack.LazyContextHolder
import app.api.marker.SerializableMarker
import app.device.DeviceInfo
import app.di2.AppComponent as MenuComponent
import app.factory.ProviderBinding
import app.factory.ScreenComponentHolder
import app.model5.ApiModel
import app.resources.LazyResourceSource
import app.resources.ResourceSource
import dagger.internal.InstanceFactory
import di2.AppComponent
import di2.DependencyProvider
import features.EventListener
import features.FeatureRegistry
import products.ProductsApi
import profile.ProfileDataApiImpl
import push.PushAuthCoordinator
import push.messaging.GalvenorInitializer
import registration.RegistrationRepositoryImpl
import registration.WelcomeBonusesRepositoryImpl

/**
 * Builds the registration feature (RegistrationFactory, registered in ServiceModule) from the
 * features it needs: the API client and auth store (ApiModel), the dispatchers (ResourceSource),
 * the address and menu interactors, the profile interactor that checks promo codes, and the
 * components told of a sign-in (EventListener). One registration repository (DependencyProvider's
 * last kind) keeps the code requests for both the request and the check.
 */
object RegistrationComponent {

    operator fun invoke(context: Context): RegistrationFactory {
        val apiModel = FeatureRegistry.providers[ApiModel::class.java]?.get() as? ApiModel
            ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")
        val resourceSource = FeatureRegistry.providers[ResourceSource::class.java]?.get() as? ResourceSource
            ?: throw IllegalStateException("${ResourceSource::class.simpleName} feature not found")
        val eventListener = FeatureRegistry.providers[EventListener::class.java]?.get() as? EventListener
            ?: throw IllegalStateException("${EventListener::class.simpleName} feature not found")
        val providerBinding = FeatureRegistry.providers[ProviderBinding::class.java]?.get() as? ProviderBinding
            ?: throw IllegalStateException("${ProviderBinding::class.simpleName} feature not found")
        val productsApi = FeatureRegistry.providers[ProductsApi::class.java]?.get() as? ProductsApi
            ?: throw IllegalStateException("${ProductsApi::class.simpleName} feature not found")
        val profileData = FeatureRegistry.providers[SerializableMarker::class.java]?.get() as? SerializableMarker
            ?: throw IllegalStateException("${SerializableMarker::class.simpleName} feature not found")
        val component = apiModel as AppComponent
        val repository = DependencyProvider(
            InstanceFactory.create(component.httpClient()),
            InstanceFactory.create(component.authStore()),
            InstanceFactory.create((resourceSource as LazyResourceSource).getResource()),
            InstanceFactory.create(DeviceInfo(context)),
            4,
        ).get() as RegistrationRepositoryImpl
        val welcomeBonuses = WelcomeBonusesRepositoryImpl(component.httpClient())
        return RegistrationFactory(
            RegistrationRepositoryHolder(repository),
            RegistrationCheckInteractor(repository),
            PushAuthCoordinator(GalvenorInitializer(context), component.authStore()),
            eventListener,
            (providerBinding as ScreenComponentHolder).getComponent(),
            WelcomeBonusInteractor(welcomeBonuses),
            WelcomeBonusLimitProvider(welcomeBonuses),
            PromoCodeInteractor((profileData as ProfileDataApiImpl).getProfileDataInteractor()),
            (productsApi as MenuComponent).provideMenuInteractor(),
            component.authStore(),
            LazyContextHolder(context),
        )
    }
}
