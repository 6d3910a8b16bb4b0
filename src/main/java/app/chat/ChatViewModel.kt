/*
 * Store for the chat screen. It starts with an empty message list, applies one state update and
 * launches its observer jobs on creation. After that it routes each UiEvent either to a one-shot
 * navigation action or to a coroutine job. Resume and scroll-to-first events restart a delayed
 * refresh held in pagerJob, cancelling the previous one first. A visible resume with no message
 * still SENDING also invalidates the pending paging source and empties the locally added messages.
 */
package app.chat

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.chat.screen.AfterScrollToFirstMessageEvent
import app.chat.screen.ChatScreenState
import app.chat.screen.CloseScreenEvent
import app.chat.screen.ImageButtonClickEvent
import app.chat.screen.OnBackClickEvent
import app.chat.screen.OnMessageClickEvent
import app.chat.screen.OnResumeEvent
import app.chat.screen.OpenImageDisplayScreenEvent
import app.chat.screen.OpenTakeImageScreenEvent
import app.chat.screen.SendButtonClickEvent
import app.chat.screen.UiEvent
import app.coroutines4.StateStore
import app.factory2.MessagesPagerCreator
import app.cache.KeyedBucketStore
import app.messages.DatedEvent
import app.messages.ImageMessage
import app.messages.MessageSender as InnerMessageInterceptor
import mp.BucketLookup
import app.messages.MessageStatus
import app.messages.PresenceNotifier as ChatMessagesReceiver
import app.messages.MessageSender as MessageInterceptor
import androidx.paging.PagingSource
import badge.MessageSender
import badge.SendMessageUseCase
import badge.BadgeClearerImpl as MessagesReader
import badge.BadgeClearerImpl as ReadMessagesUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChatViewModel(
    val context: Context,
    imageCacheUriBroadcaster: KeyedBucketStore,
    val chatMessagesReceiver: ChatMessagesReceiver,
    innerMessageInterceptor: InnerMessageInterceptor,
    val messagesPagerCreator: MessagesPagerCreator,
    addMessageUseCase: MessageSender,
    readMessagesUseCase: ReadMessagesUseCase,
) : StateStore<ChatScreenState, UiEvent>(
    ChatScreenState(persistentListOf(), null),
    "ChatViewModel"
) {
    /**
     * The constructor parameters are kept again under other declared types; each assignment
     * compiles only because the parameter's type is assignable to the field's type.
     */
    val addMessageUseCase: SendMessageUseCase = addMessageUseCase
    val imageCacheUriBroadcaster: BucketLookup = imageCacheUriBroadcaster
    val readMessagesUseCase: MessagesReader = readMessagesUseCase
    val innerMessageInterceptor: MessageInterceptor = innerMessageInterceptor

    /**
     * Cancelled and replaced on every restartPagerCollection call.
     */
    var pagerJob: Job? = null
    /**
     * Invalidated on a visible resume when no DatedEvent in newMessages is SENDING.
     */
    var pendingJob: PagingSource<*, *>? = null

    /**
     * The state update runs before any of the four jobs is launched.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        updateState(MessageHandler(this, 1) as ChatScreenState.() -> ChatScreenState)
        launch(ObserveChatScreenJob(this))
        launch(ObserveStateJob(this))
        launch(ResetChannelJob(this))
        launch(MessageCollectJob(this))
    }

    /**
     * Navigation events only emit actions; send, resume and scroll events start work.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            is SendButtonClickEvent -> launch(SendTextJob(this, event))
            is OnResumeEvent -> {
                if (event.visible) {
                    // A Boolean despite its name: true if any DatedEvent is SENDING, so one
                    // SENDING message among ten keeps the whole local list.
                    val pendingMessages = getState().newMessages.filterIsInstance<DatedEvent>()
                        .any { it.tracker.value == MessageStatus.SENDING }
                    // Locally added messages are dropped once none of them is still being sent
                    if (!pendingMessages) {
                        pendingJob?.invalidate()
                        (addMessageUseCase as MessageSender).messagesFlow.value = emptyList()
                    }
                }
                // Runs on every resume, visible or not.
                restartPagerCollection()
            }
            is ImageButtonClickEvent -> sendAction(OpenTakeImageScreenEvent())
            is OnMessageClickEvent -> {
                val item = event.chatItem
                // Clicks on any item that is not an ImageMessage do nothing.
                if (item is ImageMessage) {
                    sendAction(OpenImageDisplayScreenEvent(item.link))
                }
            }
            is AfterScrollToFirstMessageEvent -> restartPagerCollection()
            is OnBackClickEvent -> sendAction(CloseScreenEvent())
        }
    }

    /** The screen's events go to the store (the resume events of the dismiss flow among them). */
    fun onEvent(event: UiEvent) = dispatch(event)

    fun restartPagerCollection() {
        pagerJob?.cancel(null)
        // Launched on viewModelScope directly rather than through the store's launch, so the
        // returned Job can be cancelled on the next restart.
        pagerJob = viewModelScope.launch(block = DelayedRefreshJob(this))
    }

    override fun onCleared() {
        // The removal job is launched before super.onCleared() runs.
        launch(RemoveChatScreenJob(this))
        super.onCleared()
    }

}
