package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import app.chat.ChatViewModel
import app.chat.screen.OnMessageClickEvent
import app.messages.ImageMessage
import app.messages.TextMessage
import app.messages.TimedEvent
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import ui.theme.AppTheme

/**
 * The chat list's paged rows: row [index] shows the message at that index of [messages] (nothing
 * while its page is not loaded); a tap on a message goes to [viewModel].
 */
class MessageRowContent(private val messages: LazyPagingItems<*>, private val viewModel: ChatViewModel) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val message = messages[index] as TimedEvent? ?: return
        ChatMessageRow(message) { viewModel.dispatch(OnMessageClickEvent(message)) }
    }
}

/**
 * One message bubble: the support side's messages on the left, the user's on the right, each with
 * its time of day.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ChatMessageRow(message: TimedEvent, onClick: () -> Unit) {
    val incoming = (message as? TextMessage)?.isIncoming ?: (message as? ImageMessage)?.isIncoming ?: false
    val time = (message as? TextMessage)?.time ?: (message as? ImageMessage)?.time ?: ""
    Box(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 4.dp),
        contentAlignment = if (incoming) Alignment.CenterStart else Alignment.CenterEnd,
    ) {
        Column(
            Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(if (incoming) AppTheme.colors.inactive else AppTheme.colors.accent)
                .clickable(onClick = onClick)
                .padding(12.dp),
        ) {
            when (message) {
                is TextMessage -> Text(message.body, color = AppTheme.colors.textPrimary, fontSize = 15.sp)
                is ImageMessage -> GlideImage(
                    model = message.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(200.dp).clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop,
                )
            }
            Text(time, color = AppTheme.colors.textSecondary, fontSize = 11.sp, modifier = Modifier.align(Alignment.End))
        }
    }
}
