/*
 * Holds the order detail screen's state and turns UI events into state updates, one-off actions
 * and coroutines. It starts with no order, an empty promo list and a loading state, and it
 * launches its background work from init. handleEvent dispatches each UiInteractionEvent by type.
 * Some events only send sheet actions, some update state first, and the three feedback clicks
 * share runFeedbackAction, so only one feedback request runs at a time. The live location
 * subscription is opened only while locationSubscription is null, is stored on the view model, and
 * is removed in onCleared.
 */
package app.courier

import app.contract.ScreenContract
import promo.Promo
import kotlinx.collections.immutable.persistentListOf
import promo.BannersUseCase
import events.EventSender
import app.flow.shared.EventsInteractor
import app.feedback.model.DislikeUseCase as FeedbackDislikeUseCase
import app.feedback.model.Reporter as FeedbackDismissUseCase
import app.feedback.model.FeedbackLikeUseCase
import app.feedback.model.GetFeedbackUseCase
import java.util.HashMap
import app.order2.DetailOrder
import app.flow3.ApplianceStatusRepositoryAdapter
import app.flow3.OrderPaymentRequest
import profile.domain.ProfileDataInteractor
import pusher.PusherPresenceClient
import app.chat.ui.ChatLambdaSelector
import app.coroutines4.StateStore
import app.analytics.event.Params
import uievents.AppliancesState
import app.ui.events.CloseBottomSheetEvent
import app.ui.events.ClosePromosClickAction
import app.ui.events.CloseScreenFromSheetEvent
import app.ui.events.DetailOrderScreenState
import app.ui.events.FeedbackState
import app.ui.events.LoadingState
import app.ui.events.MapEntitiesState
import app.ui.events.SaveAppliancesInDialogClickEvent
import app.ui.events.OnCancelOrderClickEvent
import app.ui.events.LikeFeedbackClickEvent
import app.ui.events.BackClickEvent
import app.ui.events.DislikeFeedbackClickEvent
import app.ui.events.CloseFeedbackClickEvent
import app.ui.events.OnReceiptsClickEvent
import app.ui.events.AddApplianceInDialogClickEvent
import app.ui.events.RemoveApplianceInDialogClickEvent
import app.ui.events.OnCloseCancelOrderClickEvent
import app.ui.events.AppliancesInteractionClickEvent
import app.ui.events.OnAcceptCancelOrderClickEvent
import app.ui.events.OpenBottomSheetEvent
import app.ui.events.OpenReceiptsAction
import app.ui.events.UiInteractionEvent

class DetailOrderViewModel(
    orderUseCase: OrderPaymentRequest,
    profileDataInteractor: ProfileDataInteractor,
    activeOrderChangeReceiver: ScreenContract,
    eventsInteractor: PusherPresenceClient,
    getFeedbackUseCase: GetFeedbackUseCase,
    feedbackLikeUseCase: FeedbackLikeUseCase,
    feedbackDislikeUseCase: FeedbackDislikeUseCase,
    feedbackDismissUseCase: FeedbackDismissUseCase,
    errorSender: EventSender,
    orderChangeAppliancesUseCase: ApplianceStatusRepositoryAdapter,
    bannersUseCase: BannersUseCase
) : StateStore<DetailOrderScreenState, UiInteractionEvent>(
    DetailOrderScreenState(
        null,
        false,
        false,
        persistentListOf<Promo>(),
        LoadingState.loading,
        MapEntitiesState(null, null),
        AppliancesState(null, false),
        FeedbackState(null, false, false, false)
    ),
    "DetailOrderViewModel"
) {

    companion object {
        val cache = HashMap<Any?, Any?>()

        /**
         * Lets helper classes such as LocationSubscribeCoroutine read the current state through
         * the companion; it returns getState() unchanged.
         */
        fun currentState(viewModel: DetailOrderViewModel): DetailOrderScreenState = viewModel.getState()

        /**
         * Launches the location subscription only when none is stored yet and the order's partner
         * differs from the string compared below. A null order counts as not a partner order, so
         * the coroutine still starts; LocationSubscribeCoroutine then returns at once when there
         * is no order or no agentId.
         */
        fun subscribeLocationIfNeeded(viewModel: DetailOrderViewModel, order: DetailOrder?) {
            if (viewModel.locationSubscription == null) {
                val isPartnerOrder = order != null && order.partner == "samokat"
                if (!isPartnerOrder) {
                    with(StateStore) { viewModel.launch(LocationSubscribeCoroutine(viewModel)) }
                }
            }
        }
    }

    /**
     * Set by LocationSubscribeCoroutine to the channel and event it subscribed to. While it is
     * non-null, subscribeLocationIfNeeded launches nothing more, and onCleared uses it to
     * unsubscribe.
     */
    var locationSubscription: Params? = null
    val orderUseCase: OrderPaymentRequest = orderUseCase
    val profileDataInteractor: ProfileDataInteractor = profileDataInteractor
    val activeOrderChangeReceiver: ScreenContract = activeOrderChangeReceiver
    val eventsInteractor: EventsInteractor = eventsInteractor
    val getFeedbackUseCase: GetFeedbackUseCase = getFeedbackUseCase
    val feedbackLikeUseCase: FeedbackLikeUseCase = feedbackLikeUseCase
    val feedbackDislikeUseCase: FeedbackDislikeUseCase = feedbackDislikeUseCase
    val feedbackDismissUseCase: FeedbackDismissUseCase = feedbackDismissUseCase
    val errorSender: EventSender = errorSender
    val orderChangeAppliancesUseCase: ApplianceStatusRepositoryAdapter = orderChangeAppliancesUseCase
    val bannersUseCase: BannersUseCase = bannersUseCase

    /**
     * The five coroutines start as soon as the view model is built, so they begin from the initial
     * state passed to StateStore above.
     */
    init {
        launch(LoadDataSuspendLambda(this, null))
        launch(InitSuspendLambda(this, null))
        launch(ObserveSuspendLambda(this, null))
        launch(ReleaseSuspendLambda(this, null))
        launch(OrderSuspendLambda(this, null))
    }

    override fun handleEvent(event: UiInteractionEvent) {
        // Events are matched by type: their classes have public constructors, so one event may
        // come as several objects.
        if (event is ClosePromosClickAction) {
            // The promo id from the click is handed on to SetItemsCoroutine.
            val id = event.id
            launch(SetItemsCoroutine(this, id))
        } else if (event is LikeFeedbackClickEvent) {
            // The like click goes through the same one-at-a-time guard as the other feedback actions.
            runFeedbackAction(ToggleHandler(this, 0), LoadDetailsCoroutine(this), ChatLambdaSelector.instance17)
        } else if (event is DislikeFeedbackClickEvent) {
            // Dislike and close follow the same pattern as like, each with its own ToggleHandler
            // numbers and its own request coroutine.
            runFeedbackAction(ToggleHandler(this, 1), IsAvailableCoroutine(this), ToggleHandler(this, 2))
        } else if (event is CloseFeedbackClickEvent) {
            runFeedbackAction(ToggleHandler(this, 3), LoadOrdersCoroutine(this), ToggleHandler(this, 4))
        } else if (event is OnAcceptCancelOrderClickEvent) {
            launch(CollectCoroutine(this))
        } else if (event is OnCancelOrderClickEvent) {
            // The state is updated before OpenBottomSheetEvent is sent. SheetEffectCoroutine shows
            // the sheet on that event, and OrderDetailSheetLambda picks the sheet's content from
            // bottomSheets.
            updateState { ChatLambdaSelector.instance19(this) as DetailOrderScreenState }
            sendAction(OpenBottomSheetEvent())
        } else if (event is OnCloseCancelOrderClickEvent) {
            // SheetEffectCoroutine hides the sheet when it receives CloseBottomSheetEvent.
            sendAction(CloseBottomSheetEvent())
        } else if (event is AppliancesInteractionClickEvent) {
            updateState { ChatLambdaSelector.instance20(this) as DetailOrderScreenState }
            sendAction(OpenBottomSheetEvent())
        } else if (event is AddApplianceInDialogClickEvent) {
            launch(LoadSuspendLambda(this, null))
        } else if (event is RemoveApplianceInDialogClickEvent) {
            launch(RefreshCoroutine(this))
        } else if (event is SaveAppliancesInDialogClickEvent) {
            // Saving runs OrderFetchCoroutine, which closes the sheet without a request when the
            // selected count is unchanged.
            launch(OrderFetchCoroutine(this))
        } else if (event is OnReceiptsClickEvent) {
            // Receipts open only once an order is loaded; with a null order the click is dropped.
            val order = getState().order
            if (order != null) {
                sendAction(OpenReceiptsAction(order.id))
            }
        } else if (event is BackClickEvent) {
            // SheetEffectCoroutine matches this singleton by equality and calls its onDismiss
            // callback.
            sendAction(CloseScreenFromSheetEvent.INSTANCE)
        }
    }

    // Runs a feedback request unless one of the feedback actions is already in progress
    fun runFeedbackAction(handler: ToggleHandler, request: suspend (String) -> Any?, onFinished: Function1<Any?, Any?>) {
        // The feedback state is read once. If any of the three progress flags is set, for example
        // likeProgress while a dislike is clicked, the click is ignored and not retried.
        val feedbackState = getState().feedbackState
        if (!feedbackState.likeProgress && !feedbackState.dislikeProgress && !feedbackState.closeProgress) {
            // handler is invoked with true before the launch. ResolveCoroutine then receives the
            // feedback state read above together with request, onFinished and handler.
            handler.invoke(true)
            launch(ResolveCoroutine(feedbackState, request, this, onFinished, handler))
        }
    }

    override fun onCleared() {
        // Unsubscribes using the stored channel and event; if no subscription was ever made,
        // nothing is removed. super.onCleared runs last.
        val subscription = locationSubscription
        if (subscription != null) {
            eventsInteractor.unsubscribe(subscription.channel, subscription.event)
        }
        super.onCleared()
    }
}
