package factory2

import app.chat.data.UnreadCountRemoteSource
import app.config.ServiceFactory
import app.messages.UnreadMessagesInteractor
import app.model5.ApiModel
import app.onboarding.dependencies.AuthDependencies
import app.onboarding.dependencies.OnBoardingDependencies
import app.resources.LazyResourceSource
import app.resources.ResourceSource
import app.typesystem.TypeSystemAdapter
import dagger.internal.DoubleCheck
import di2.AppComponent
import factories.FactoryApi
import javax.inject.Provider

/**
 * The chat feature's component, registered under FactoryApi (providers.DerivedProvider id 3). Its
 * kitchen listener (app.messages.PresenceNotifier, ServiceFactory kind 1) is built once, from the
 * signed-in user's events interactor, the auth store, the app's dispatchers and the unread-messages
 * interactor (the chat's own classes, as app.factory2.ClientProvider kinds 2 and 3 build them).
 */
class ChatApiImpl(
    apiModel: ApiModel,
    resourceSource: ResourceSource,
    onBoardingDependencies: OnBoardingDependencies,
) : FactoryApi {

    /** The unread-messages count of the support chat, loaded from the API; one per component. */
    @JvmField
    val unreadMessagesProvider: Provider<*> = DoubleCheck.provider(
        Provider { UnreadMessagesInteractor(UnreadCountRemoteSource((apiModel as AppComponent).httpClient())) },
    )

    @JvmField
    val kitchenProvider: Provider<*> = DoubleCheck.provider(
        ServiceFactory(
            TypeSystemAdapter(),
            Provider { (onBoardingDependencies as AuthDependencies).createInteractor() },
            Provider { (apiModel as AppComponent).authStore() },
            Provider { (resourceSource as LazyResourceSource).getResource() },
            this.unreadMessagesProvider,
            1,
        ),
    )
}
