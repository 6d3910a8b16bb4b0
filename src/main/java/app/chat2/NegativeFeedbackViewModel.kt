/*
 * Keeps the state of the negative-feedback screen and turns its events into state changes or a
 * send action. Events from onEvent pass through dispatch into handleEvent. A comment change or a
 * reason click updates the state through StateReducer, and a send click launches ChatEffectHandler
 * with this view model. The loader started in init and these helpers all receive the view model
 * itself, so they can reach its internal senders, use cases and mutex. buildMessage and
 * isSubmittable work on NegativeFeedbackContent: one builds the feedback text, the other checks
 * whether anything was filled in.
 */
package app.chat2

import analytics.AnalyticsEvent
import analytics2.AnalyticsHelper
import app.coroutines.DislikeReasonUseCase
import kotlinx.coroutines.sync.Mutex
import app.coroutines4.StateStore
import app.feedback.model.DislikeUseCase
import kotlinx.coroutines.CoroutineScope
import app.messages.MessageSender
import chat.ChatUiEvent
import chat.NegativeFeedbackContent
import chat.NegativeFeedbackState
import chat.OnCommentChange
import chat.OnReasonClick
import chat.OnSendClickEvent
import com.fastrunkitchen.R
import kitchen.base.DelayedMessagesContainer
import resources.StringResolver

/**
 * The store starts from NegativeFeedbackState(false, false, null), which is passed to StateStore
 * together with SCREEN_NAME.
 */
internal class NegativeFeedbackViewModel(
    resourceProvider: StringResolver,
    delayedMessagesContainer: DelayedMessagesContainer,
    innerMessageSender: MessageSender,
    dislikeUseCase: DislikeUseCase,
    negativeFeedbackUseCase: DislikeReasonUseCase
) : StateStore<NegativeFeedbackState, ChatUiEvent>(NegativeFeedbackState(false, false, null), SCREEN_NAME) {

    internal val innerMessageSender = innerMessageSender

    /** The screen's events (a reason chosen, the comment typed) go to the store. */
    fun onEvent(event: ChatUiEvent) = dispatch(event)

    internal val delayedMessagesContainer = delayedMessagesContainer

    internal val negativeFeedbackUseCase = negativeFeedbackUseCase

    @JvmField
    internal val dislikeUseCase = dislikeUseCase

    private val resourceProvider = resourceProvider

    internal val mutex: Mutex = Mutex()

    init {
        // Runs once at construction. The cast lets the loader object, built with this view model
        // and a null second argument, be passed to launch as a suspend CoroutineScope block.
        launch(InitialStateLoader(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The actions its screen follows: open the chat or the dishes feedback, or close. */
    val actions get() = observeWithCompletion()

    /**
     * Puts the order-number line first, then one line for each checked reason ending in a period,
     * then the comment with its first letter capitalized and a period added. For example, reasons
     * "Cold" (checked) and "Late" (unchecked) with the comment "too salty" give the order line,
     * "Cold." and "Too salty." on three lines.
     */
    internal fun buildMessage(content: NegativeFeedbackContent): String? {
        var message: String? = buildString {
            append(resourceProvider.getString(R.string.feedback_order_number))
            append(content.orderNumber)
            append(".")
        }

        for (reason in content.reasons) {
            if (reason.isChecked.not()) continue

            message = buildString {
                message?.let { append(it).append("\n") }
                append(reason.title).append(".")
            }
        }

        var comment = content.comment

        if (comment.isEmpty().not()) {
            comment = buildString {
                if (comment.isEmpty().not()) {
                    append(comment[0].uppercaseChar())
                    append(comment.substring(1))
                }
                append(".")
            }
        }

        // When both the reason text and the comment are present, they are joined with a newline.
        // Otherwise the non-empty one is returned, and null when both are empty.
        message = if (message.isNullOrEmpty().not() && comment.isEmpty().not()) {
            buildString { append(message).append("\n").append(comment) }
        } else if (message.isNullOrEmpty()) {
            comment.ifEmpty { null }
        } else
            message

        return message
    }

    /**
     * Reports [event] by its name to the primary and secondary trackers.
     */
    internal fun logEvent(event: AnalyticsEvent) {
        listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
            it.track(event.eventName)
        }
    }

    /**
     * A comment of only spaces counts as filled in, since only emptiness is checked.
     */
    internal fun isSubmittable(content: NegativeFeedbackContent) : Boolean {
        return content.comment.isNotEmpty() || content.reasons.any { it.isChecked }
    }

    /**
     * Events of any other ChatUiEvent type match no branch and are ignored.
     */
    override fun handleEvent(event: ChatUiEvent) {
        when (event) {
            is OnCommentChange -> {
                updateState(StateReducer(event, this))
            }
            is OnReasonClick -> {
                updateState(StateReducer(this, event))
            }
            is OnSendClickEvent -> {
                // Sending runs in a launched coroutine, so handleEvent returns before
                // ChatEffectHandler finishes.
                launch { ChatEffectHandler(this@NegativeFeedbackViewModel) }
            }
        }
    }

    companion object {
        private const val SCREEN_NAME = "NegativeFeedbackViewModel"

        /** Version of this screen's state; InitialStateLoader reads it before its first update. */
        const val STATE_VERSION = 1
    }
}
