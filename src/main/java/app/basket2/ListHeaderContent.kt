package app.basket2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.chat.ChatViewModel
import app.chat.screen.ChatScreenState
import app.chat.screen.OnMessageClickEvent
import app.chat.ui.ChatMessageRow

/**
 * The chat list's item above the paged messages: the messages the user has just added and the
 * pager does not hold yet ([headerState] holds the chat screen's state), newest first when
 * [reversed] is true, as the reversed chat list shows them; a tap goes to [viewModel].
 */
class ListHeaderContent(
    private val headerState: MutableState<*>,
    private val reversed: Boolean?,
    private val viewModel: ChatViewModel,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val messages = (headerState.value as ChatScreenState).newMessages
        Column {
            for (message in if (reversed == true) messages.asReversed() else messages) {
                ChatMessageRow(message) { viewModel.dispatch(OnMessageClickEvent(message)) }
            }
        }
    }
}
