package feedback

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feedback.model.Feedback
import app.feedback.model.FeedbackSource
import features.FeatureRegistry
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tips.ActionButton
import tips.Tips
import tips.TipsState

/**
 * The order feedback screen's view model: the order's feedback (its subtitle and the dishes'
 * images) from the feedback API, a like or a dislike, a tip and the card to pay it with. Sending
 * rates the order (a like or a dislike) and closes the screen; with no rating there is nothing to
 * send.
 */
class FeedbackViewModel(context: Context, private val orderId: String) : ViewModel() {

    private val repository: FeedbackRepository? =
        FeatureRegistry.providers[FeedbackRepository::class.java]?.get() as? FeedbackRepository

    private val _viewState = MutableStateFlow(
        TipsState(
            subtitle = null,
            payments = persistentListOf(),
            showPayments = false,
            tips = DEFAULT_TIPS,
            isButtonEnable = false,
            isLoading = false,
            likeSelected = false,
            dislikeSelected = false,
            images = persistentListOf(),
        )
    )
    val viewState: StateFlow<TipsState> = _viewState.asStateFlow()

    private val _effects = MutableSharedFlow<FeedbackEffect>(extraBufferCapacity = 1)
    val effects: Flow<FeedbackEffect> = _effects

    private var feedback: Feedback? = null

    init {
        viewModelScope.launch {
            val loaded = try {
                repository?.getFeedback(orderId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            feedback = loaded
            if (loaded != null) {
                _viewState.update { state ->
                    state.copy(subtitle = loaded.subtitle, images = loaded.items.map { it.image }.toImmutableList())
                }
            }
        }
    }

    fun onBackClicked() {
        _effects.tryEmit(FeedbackEffect.Close)
    }

    fun onLikeClicked() {
        _viewState.update { it.copy(likeSelected = true, dislikeSelected = false) }
        publishState()
    }

    fun onDislikeClicked() {
        _viewState.update { it.copy(likeSelected = false, dislikeSelected = true) }
        publishState()
    }

    /** Selects [tip] and deselects the others. */
    fun onTipSelected(tip: Tips) {
        _viewState.update { state ->
            state.copy(tips = state.tips.map { it.copy(selected = it == tip) }.toImmutableList())
        }
        publishState()
    }

    /** The user typed [value] into the tip [tip]: it becomes the selected tip's amount. */
    fun onTipChanged(tip: Tips, value: String) {
        val amount = value.filter { it.isDigit() }.toIntOrNull()
        _viewState.update { state ->
            state.copy(tips = state.tips.map {
                if (it == tip) it.copy(value = amount, selected = true) else it.copy(selected = false)
            }.toImmutableList())
        }
        publishState()
    }

    /** Selects the payment card at [index]. */
    fun onCardSelected(index: Int) {
        _viewState.update { state ->
            state.copy(payments = state.payments.mapIndexed { i, payment ->
                payment.copy(isSelected = i == index)
            }.toImmutableList())
        }
        publishState()
    }

    /** Sends the rating, then closes the screen. */
    fun onSendClicked() {
        val state = _viewState.value
        if (!state.isButtonEnable || state.isLoading) return
        _viewState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                val current = feedback
                if (state.likeSelected && current != null) {
                    repository?.likeFeedback(current.id, FeedbackSource.ORDERS)
                } else if (state.dislikeSelected) {
                    repository?.dislikeFeedback(orderId, "", null, FeedbackSource.ORDERS)
                }
                _effects.emit(FeedbackEffect.Close)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _viewState.update { it.copy(isLoading = false) }
            }
        }
    }

    /** Payments show once a tip above zero is chosen; sending needs a rating. */
    private fun publishState() {
        _viewState.update { state ->
            val tipChosen = (state.tips.firstOrNull { it.selected }?.value ?: 0) > 0
            state.copy(
                showPayments = tipChosen,
                isButtonEnable = state.likeSelected || state.dislikeSelected,
            )
        }
    }

    private companion object {
        /** Three preset tips and one the user types. */
        val DEFAULT_TIPS = persistentListOf(
            Tips(50, false, ActionButton.FIXED),
            Tips(100, false, ActionButton.FIXED),
            Tips(200, false, ActionButton.FIXED),
            Tips(null, false, ActionButton.USER),
        )
    }
}
