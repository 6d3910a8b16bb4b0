package app.chat

import app.chat.screen.ChatScreenState
import app.chat.screen.SendButtonClickEvent
import app.client.pipeline.PageSettings
import flows.cacheIn
import flows.ownerScope
import pagers.PageLoader

class MessageHandler(private val owner: ChatViewModel, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // Kind 0 expects a String. Any other kind expects a ChatScreenState. A wrong type throws
        // ClassCastException.
        if (kind == 0) {
            val query = arg as String
            owner.dispatch(SendButtonClickEvent(query))
            return Unit
        }
        val current = arg as ChatScreenState
        // Each call builds a fresh PageLoader and flow, cached in the owner's scope and fed by
        // kind 2 DispatchAction.
        val messages = cacheIn(
            PageLoader(PageSettings(), DispatchAction(owner, 2)).flow,
            ownerScope(owner)
        )
        val scope = current.newMessages
        return ChatScreenState(scope, messages)
    }
}
