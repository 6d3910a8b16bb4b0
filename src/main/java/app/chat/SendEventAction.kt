/*
 * Dispatches OnMessageClickEvent for a TimedEvent; the two public constructors differ only in
 * argument order, which selects the kind.
 */
package app.chat

import app.chat.screen.OnMessageClickEvent
import app.messages.TimedEvent

class SendEventAction private constructor(
    private val kind: Int,
    private val owner: ChatViewModel,
    private val arg: TimedEvent?
) : () -> Unit {

    constructor(owner: ChatViewModel, event: TimedEvent) : this(0, owner, event)
    constructor(event: TimedEvent?, owner: ChatViewModel) : this(1, owner, event)

    override fun invoke() {
        when (kind) {
            // Kind 0's constructor only accepts non-null events, while kind 1 takes a nullable
            // event and dispatches nothing when it is null.
            0 -> owner.dispatch(OnMessageClickEvent(arg!!))
            1 -> arg?.let { owner.dispatch(OnMessageClickEvent(it)) }
        }
    }
}
