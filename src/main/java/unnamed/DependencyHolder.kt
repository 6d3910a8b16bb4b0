/*
 * Holds the inputs of one of three dependency graphs in seven untyped fields and builds a view
 * model from them. Each constructor fills the same fields with different meanings: order chat,
 * main screen or order feedback. Each factory method casts the fields back to the types its own
 * constructor stored, pulls dependencies from components and providers, and null-checks them
 * through Dagger's Preconditions before calling the model's constructor. Calling a factory on a
 * holder built by another constructor throws ClassCastException, or NullPointerException when a
 * needed field holds null.
 */
package unnamed

import app.settings.DefaultFeatureApi as RemoteSettingsComponentImpl
import app.feedback.model.DislikeUseCase
import app.feedback.model.FeedbackSource
import app.feedback.model.GetFeedbackUseCase
import app.feedback.model.FeedbackLikeUseCase as LikeUseCase
import app.effects.PaymentsDependencies
import feedback.OrderChatRepository
import app.bridge.ErrorComponentImpl
import app.bridge.ErrorDependencies
import app.factory.ScreenComponentHolder as AddressComponentImpl
import app.factory.ProviderBinding as AddressDependencies
import app.coroutines.HistoryFetcher as OrderChatUseCase
import feedback2.NegativeFeedbackViewModel
import app.api.marker.ProfileDependencies
import app.core.PaymentFeatureFactory as PayUseCaseFactory
import app.core.PaymentsComponentImpl
import unnamed.ServiceGraph
import unnamed.ServiceGraphComponent as FeedbackDependencies
import unnamed.AppModule as OrderChatModule
import app.settings2.FeatureApi as RemoteSettingsDependencies
import app.model5.ApiModel as NetworkDependencies
import app.state.MainScreenComponentImpl
import app.state.MainScreenDependencies
import flow.MainScreenStateProviderImpl
import rj.OrderFeedbackModule
import di2.AppComponent as NetworkComponentImpl
import app.mainscreen.MainViewModel as MainScreenModel
import kitchen.api.ComboContract as BasketDependencies
import kitchen.base.DelayedMessagesContainer
import kitchen.base.UnreadMessagesSource
import tips.TipsViewModel as OrderFeedbackModel
import app.di3.AppServiceProvider as ResourceComponentImpl
import app.di3.AppServiceComponent as ResourceDependencies
import app.factory2.MessagingComponentImpl
import app.factory2.MessagingDependencies
import wv.ProfileComponentImpl
import dagger.internal.Preconditions as NullChecks
import app.messages.MessageSender as InnerMessageInterceptorImpl
import app.di4.FeatureComponent as BasketComponentImpl

class DependencyHolder {
    /**
     * Holds the address component for the main screen, the resources component for chat, or the
     * error component for feedback.
     */
    @JvmField var directSetTypes: Any? = null
    /**
     * Holds the remote-settings component for the main screen, or the order id String for chat and
     * feedback.
     */
    @JvmField var providerSetTypes: Any? = null
    /**
     * Holds the main-screen component, the parentAction String for chat, or the feedback
     * dependencies, which createOrderFeedbackModel casts to ServiceGraph.
     */
    @JvmField var publishedEvents: Any? = null
    /**
     * Every constructor points this at the holder itself.
     */
    @JvmField var delegate: Any? = null
    /**
     * Holds the profile component for the main screen, or the module passed to the chat or
     * feedback constructor.
     */
    @JvmField var directTypes: Any? = null
    /**
     * Holds the basket component for the main screen, the network dependencies for chat, or the
     * FeedbackSource for feedback.
     */
    @JvmField var providerTypes: Any? = null
    /**
     * Holds the messaging component for the main screen and chat, or the payments component for
     * feedback.
     */
    @JvmField var deferredTypes: Any? = null

    /**
     * Builds the chat model from the holder's chat fields. The HTTP client from the network
     * component feeds a repository, and that repository feeds the use case. The message sender and
     * the delayed-message container come from the messaging component's providers, and the
     * resource service comes from directSetTypes.
     */
    fun createOrderChatModel(): NegativeFeedbackViewModel {
        val httpClient = (providerTypes as NetworkComponentImpl).httpClient()
        NullChecks.checkNotNullFromComponent(httpClient)
        val repository = OrderChatRepository(httpClient)
        val useCase = OrderChatUseCase(repository)
        // The provider result is cast as well, so a provider that yields another type throws
        // ClassCastException here.
        val messageSender = (deferredTypes as MessagingComponentImpl).innerMessageInterceptorProvider.get() as InnerMessageInterceptorImpl
        NullChecks.checkNotNullFromProvides(messageSender)
        val delayedMessagesContainer = (deferredTypes as MessagingComponentImpl).delayedMessagesContainerProvider.get() as DelayedMessagesContainer
        NullChecks.checkNotNullFromComponent(delayedMessagesContainer)
        val resourceProvider = (directSetTypes as ResourceComponentImpl).getService()
        NullChecks.checkNotNullFromComponent(resourceProvider)
        // Both Strings were stored as nullable values, so a null orderId or parentAction throws
        // NullPointerException at these casts.
        val orderId = providerSetTypes as String
        val parentAction = publishedEvents as String
        return NegativeFeedbackViewModel(orderId, parentAction, resourceProvider, delayedMessagesContainer, messageSender, useCase)
    }

    /**
     * The order-chat session's view model (feedback2's ViewModelFactory, kind 0): the same as
     * [createOrderChatModel].
     */
    fun viewModel(): NegativeFeedbackViewModel = createOrderChatModel()

    /**
     * The order-chat dialog's view model (feedback2's ViewModelFactory, other kinds, through
     * CrashlyticsPlatform.createDialog): the same as [createOrderChatModel].
     */
    fun createViewModel(): NegativeFeedbackViewModel = createOrderChatModel()

    /**
     * Builds the main-screen model. It takes profile, address, basket and remote-settings objects
     * from their components, and takes the unread-messages source and the state provider from
     * provider lookups.
     */
    fun createMainScreenModel(): MainScreenModel {
        val profileDataInteractor = (directTypes as ProfileComponentImpl).profileDataInteractor()
        NullChecks.checkNotNullFromComponent(profileDataInteractor)
        val unreadMessagesInteractor = (deferredTypes as MessagingComponentImpl).unreadMessagesInteractorProvider.get() as UnreadMessagesSource
        NullChecks.checkNotNullFromComponent(unreadMessagesInteractor)
        val basketInteractor = (providerTypes as BasketComponentImpl).getBasketInteractor()
        NullChecks.checkNotNullFromComponent(basketInteractor)
        val addressInteractor = (directSetTypes as AddressComponentImpl).getComponent()
        NullChecks.checkNotNullFromComponent(addressInteractor)
        val remoteSettings = (providerSetTypes as RemoteSettingsComponentImpl).remoteSettings()
        NullChecks.checkNotNullFromComponent(remoteSettings)
        val mainScreenStateUpdaterProvider = (publishedEvents as MainScreenComponentImpl).mainScreenStateProviderImplProvider.get() as MainScreenStateProviderImpl
        NullChecks.checkNotNullFromProvides(mainScreenStateUpdaterProvider)
        // The arguments follow MainScreenModel's parameter order, not the order in which they were
        // fetched.
        return MainScreenModel(
            addressInteractor,
            basketInteractor,
            unreadMessagesInteractor,
            mainScreenStateUpdaterProvider,
            profileDataInteractor,
            remoteSettings
        )
    }

    /**
     * Needs the order-feedback constructor. There, providerTypes holds the FeedbackSource and
     * publishedEvents the feedback dependencies, which must be a ServiceGraph.
     */
    fun createOrderFeedbackModel(): OrderFeedbackModel {
        val orderId = providerSetTypes as String
        val source = providerTypes as FeedbackSource
        val paymentsUseCase = (deferredTypes as PaymentsComponentImpl).paymentsUseCase()
        NullChecks.checkNotNullFromComponent(paymentsUseCase)
        val payUseCaseFactory = (deferredTypes as PaymentsComponentImpl).payUseCaseFactoryProvider.get() as PayUseCaseFactory
        NullChecks.checkNotNullFromComponent(payUseCaseFactory)
        val errorSender = (directSetTypes as ErrorComponentImpl).errorSender()
        // All three feedback use cases come from the same ServiceGraph: the like use case from
        // thirdProvider, the dislike use case from firstProvider and the get-feedback use case
        // from fourthProvider.
        val likeUseCase = (publishedEvents as ServiceGraph).thirdProvider.get() as LikeUseCase
        NullChecks.checkNotNullFromComponent(likeUseCase)
        val dislikeUseCase = (publishedEvents as ServiceGraph).firstProvider.get() as DislikeUseCase
        NullChecks.checkNotNullFromComponent(dislikeUseCase)
        val getFeedbackUseCase = (publishedEvents as ServiceGraph).fourthProvider.get() as GetFeedbackUseCase
        NullChecks.checkNotNullFromComponent(getFeedbackUseCase)
        return OrderFeedbackModel(
            orderId,
            source,
            paymentsUseCase,
            payUseCaseFactory,
            errorSender,
            likeUseCase,
            dislikeUseCase,
            getFeedbackUseCase
        )
    }

    /**
     * Main-screen graph. For createMainScreenModel to work, each argument must also be its
     * matching *ComponentImpl type, so basket must be a BasketComponentImpl and address an
     * AddressComponentImpl.
     */
    constructor(
        messaging: MessagingDependencies?,
        profile: ProfileDependencies?,
        address: AddressDependencies?,
        basket: BasketDependencies?,
        mainScreen: MainScreenDependencies?,
        remoteSettings: RemoteSettingsDependencies?
    ) {
        delegate = this
        directTypes = profile
        deferredTypes = messaging
        providerTypes = basket
        directSetTypes = address
        providerSetTypes = remoteSettings
        publishedEvents = mainScreen
    }

    /**
     * Order-chat graph. For createOrderChatModel to work, network, resources and messaging must
     * also be a NetworkComponentImpl, a ResourceComponentImpl and a MessagingComponentImpl.
     */
    constructor(
        module: OrderChatModule?,
        network: NetworkDependencies?,
        resources: ResourceDependencies?,
        messaging: MessagingDependencies?,
        orderId: String?,
        parentAction: String?
    ) {
        delegate = this
        directTypes = module
        providerTypes = network
        deferredTypes = messaging
        directSetTypes = resources
        providerSetTypes = orderId
        publishedEvents = parentAction
    }

    /**
     * Order-feedback graph. For createOrderFeedbackModel to work, payments, errors and feedback
     * must also be a PaymentsComponentImpl, an ErrorComponentImpl and a ServiceGraph, and source
     * must not be null.
     */
    constructor(
        module: OrderFeedbackModule?,
        payments: PaymentsDependencies?,
        errors: ErrorDependencies?,
        feedback: FeedbackDependencies?,
        orderId: String?,
        source: FeedbackSource?
    ) {
        delegate = this
        directTypes = module
        providerSetTypes = orderId
        providerTypes = source
        deferredTypes = payments
        directSetTypes = errors
        publishedEvents = feedback
    }

}
