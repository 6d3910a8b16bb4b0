package app.courier

import app.contract.ScreenContract
import banners.Banner
import promo.BannersUseCase
import errors.ErrorSender
import errorsender.EventSender
import app.flow.shared.EventsInteractor
import feedback.FeedbackDislikeUseCase
import feedback.FeedbackDismissUseCase
import feedback.FeedbackLikeUseCase
import feedback.GetFeedbackUseCase
import java.util.HashMap
import app.order2.DetailOrder
import app.flow3.ApplianceStatusRepositoryAdapter
import orderusecases.OrderChangeAppliancesUseCase
import app.flow3.OrderPaymentRequest
import orderusecases.OrderUseCase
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
import uievents.OnApplyAppliancesClickEvent
import app.ui.events.OnCancelOrderClickEvent
import uievents.OnCloseScreenClickEvent
import uievents.OnFeedbackDislikeClickEvent
import uievents.OnFeedbackDismissClickEvent
import app.ui.events.OnReceiptsClickEvent
import uievents.OnRefreshEvent
import uievents.OnResetAppliancesEvent
import uievents.OnSheetDismissEvent
import uievents.OnShowActionsClickEvent
import uievents.OnShowAppliancesClickEvent
import uievents.OnSupportClickEvent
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
        com.bumptech.glide.d_2.B1(arrayOf<Banner>()),
        LoadingState.loading,
        MapEntitiesState(null, null),
        AppliancesState(null, false),
        FeedbackState(null, false, false, false)
    ),
    logKey = "DetailOrderViewModel"
) {

    companion object {
        /**
         * Initial state: no order, loading bottom sheets, an empty banner list and default map,
         * appliances and feedback states.
         */
        val cache = HashMap<Any?, Any?>()

        fun currentState(viewModel: DetailOrderViewModel): DetailOrderScreenState = viewModel.getState()

        fun subscribeLocationIfNeeded(viewModel: DetailOrderViewModel, order: DetailOrder?) {
            // Launches only while no subscription is stored. With a null order it still launches,
            // and the coroutine then ends without an order.
            if (viewModel.locationSubscription == null) {
                // Orders whose partner equals this exact string never subscribe to locations.
                val isPartnerOrder = order != null && order.partner == "samokat"
                if (!isPartnerOrder) {
                    StateStore.launch(viewModel, LocationSubscribeCoroutine(viewModel))
                }
            }
        }
    }

    var locationSubscription: Params? = null
    val orderUseCase: OrderUseCase = orderUseCase
    val profileDataInteractor: ProfileDataInteractor = profileDataInteractor
    val activeOrderChangeReceiver: ScreenContract = activeOrderChangeReceiver
    val eventsInteractor: EventsInteractor = eventsInteractor
    val getFeedbackUseCase: GetFeedbackUseCase = getFeedbackUseCase
    val feedbackLikeUseCase: FeedbackLikeUseCase = feedbackLikeUseCase
    val feedbackDislikeUseCase: FeedbackDislikeUseCase = feedbackDislikeUseCase
    val feedbackDismissUseCase: FeedbackDismissUseCase = feedbackDismissUseCase
    val errorSender: ErrorSender = errorSender
    val orderChangeAppliancesUseCase: OrderChangeAppliancesUseCase = orderChangeAppliancesUseCase
    val bannersUseCase: BannersUseCase = bannersUseCase

    init {
        // All five coroutines start when the view model is built, before any event is handled.
        StateStore.launch(this, OrderObserveCoroutine(this))
        StateStore.launch(this, ProfileObserveCoroutine(this))
        StateStore.launch(this, ActiveOrderChangeCoroutine(this))
        StateStore.launch(this, FeedbackLoadCoroutine(this))
        StateStore.launch(this, BannersLoadCoroutine(this))
    }

    override fun handleEvent(event: UiInteractionEvent) {
        // Events matched by `is` carry data. Those matched by == are single objects.
        if (event is ClosePromosClickAction) {
            val id = event.id
            StateStore.launch(this, SetItemsCoroutine(this, id))
        } else if (event == OnCancelOrderClickEvent) {
            // The cancel click goes through the same one-at-a-time guard as the feedback actions.
            runFeedbackAction(ToggleHandler(this, 0), LoadDataCoroutine(this), ChatLambdaSelector.likeFinished)
        } else if (event == OnFeedbackDislikeClickEvent) {
            runFeedbackAction(ToggleHandler(this, 1), FeedbackDislikeCoroutine(this), ToggleHandler(this, 2))
        } else if (event == OnFeedbackDismissClickEvent) {
            runFeedbackAction(ToggleHandler(this, 3), FeedbackDismissCoroutine(this), ToggleHandler(this, 4))
        } else if (event == OnSupportClickEvent) {
            StateStore.launch(this, SupportCoroutine(this))
        } else if (event == OnShowActionsClickEvent) {
            // The state is updated before the open effect, so the sheet opens on the new state.
            updateState(ChatLambdaSelector.showActionsReducer)
            sendAction(OpenBottomSheetEvent())
        } else if (event == OnSheetDismissEvent) {
            // Dismissing only sends the close effect and leaves the state as it is.
            sendAction(CloseBottomSheetEvent())
        } else if (event == OnShowAppliancesClickEvent) {
            updateState(ChatLambdaSelector.showAppliancesReducer)
            sendAction(OpenBottomSheetEvent())
        } else if (event == OnRefreshEvent) {
            StateStore.launch(this, RefreshCoroutine(this))
        } else if (event == OnResetAppliancesEvent) {
            StateStore.launch(this, ResetAppliancesCoroutine(this))
        } else if (event == OnApplyAppliancesClickEvent) {
            StateStore.launch(this, OrderFetchCoroutine(this))
        } else if (event == OnReceiptsClickEvent) {
            val order = getState().order
            // Without a loaded order no receipts effect is sent.
            if (order != null) {
                sendAction(OpenReceiptsAction(order.id))
            }
        } else if (event == OnCloseScreenClickEvent) {
            sendAction(CloseScreenFromSheetEvent)
        }
    }

    // Runs a feedback request unless one of the feedback actions is already in progress
    fun runFeedbackAction(handler: ToggleHandler, request: suspend (Any?) -> Any?, onFinished: Function1<Any?, Unit>) {
        // The snapshot is taken before the handler runs, so ResolveCoroutine receives the state
        // from before the flag was set.
        val feedbackState = getState().feedbackState
        // Nothing runs while any of the like, dislike or close flags is set. This keeps at most
        // one feedback request going.
        if (!feedbackState.likeProgress && !feedbackState.dislikeProgress && !feedbackState.closeProgress) {
            // The handler is called with true before the coroutine launches, so a second click
            // sees the change before the request starts.
            handler.invoke(true)
            StateStore.launch(this, ResolveCoroutine(feedbackState, request, this, onFinished, handler))
        }
    }

    override fun onCleared() {
        val subscription = locationSubscription
        // With no stored subscription there is nothing to unsubscribe.
        if (subscription != null) {
            // Uses the same channel and event that were used to subscribe.
            eventsInteractor.unsubscribe(subscription.channel, subscription.event)
        }
        super.onCleared()
    }
}
