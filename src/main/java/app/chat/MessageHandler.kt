/*
 * Callback on a ChatViewModel: kind 0 takes a query string, dispatches SendButtonClickEvent and
 * returns Unit; any other kind takes a ChatScreenState and returns a new state with a freshly
 * paged messages flow.
 */
package app.chat

import app.chat.screen.ChatScreenState
import app.chat.screen.SendButtonClickEvent
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig as PageSettings
import androidx.paging.cachedIn
import androidx.paging.Pager
import app.messages.MessagesSource

class MessageHandler(private val owner: ChatViewModel, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        if (kind == 0) {
            val query = arg as String
            owner.dispatch(SendButtonClickEvent(query))
            return Unit
        }
        // The cast throws ClassCastException when arg is not a ChatScreenState.
        val current = arg as ChatScreenState
        // Each call builds a fresh Pager and flow, cached in the owner's scope and fed by
        // kind 2 DispatchAction.
        val messages =
            Pager(PageSettings(30)) { DispatchAction(owner, 2)() as MessagesSource }.flow.cachedIn(
            owner.viewModelScope
        )
        // Only newMessages carries over from current; the earlier messages flow is replaced by the
        // new one.
        val scope = current.newMessages
        return ChatScreenState(scope, messages)
    }
}
