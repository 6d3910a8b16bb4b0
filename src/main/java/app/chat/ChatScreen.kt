package app.chat

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.screen.OnResumeEvent
import app.chat.screen.OpenTakeImageScreenEvent
import app.messages.ImageMessage
import app.messages.TextItem
import app.messages.TextMessage
import app.messages.TimedEvent
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.fastrunkitchen.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf

/**
 * The support chat: the earlier messages page by page, then the ones sent from this screen; an
 * image message opens [openAttachment] with its link. With [showInput] a text field sends new
 * messages and the attach button opens [openImagePicker] for the chat's images; without it the
 * screen only shows the history. Back closes it.
 */
@Composable
fun ChatScreen(onBack: () -> Unit, openAttachment: (String) -> Unit, showInput: Boolean, openImagePicker: (String) -> Unit = {}) {
    val context = LocalContext.current
    val viewModel: ChatViewModel = viewModel(factory = ViewModelFactory(context, 0))
    val state by viewModel.stateFlow.collectAsState()
    val earlier = remember(state.pagingList) { state.pagingList ?: flowOf(PagingData.empty<TimedEvent>()) }
        .collectAsLazyPagingItems()
    // Showing the screen starts the history's loading.
    LaunchedEffect(Unit) { viewModel.dispatch(OnResumeEvent(true)) }
    // The attach button's action opens the image picker for this chat's images.
    LaunchedEffect(viewModel) {
        viewModel.observeWithCompletion().collect { action ->
            if (action is OpenTakeImageScreenEvent) openImagePicker(action.name)
        }
    }
    // A message added to the open chat is shown (the list back at its first, newest message) and so
    // read (ResultRouteJob's AfterScrollToFirstMessageEvent).
    val listState = rememberLazyListState()
    LaunchedEffect(state.newMessages.size) {
        if (state.newMessages.isNotEmpty()) {
            listState.scrollToItem(0)
            (ResultRouteJob(true, viewModel, null) as suspend CoroutineScope.() -> Unit)()
        }
    }
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        // From the bottom up: the messages sent from this screen, newest first, then the history's
        // pages (newest first, each message above its date and author headers).
        LazyColumn(Modifier.fillMaxWidth().weight(1f), listState, reverseLayout = true) {
            items(state.newMessages.size) { index -> ChatMessageRow(state.newMessages[state.newMessages.size - 1 - index], openAttachment) }
            items(earlier.itemCount) { index -> earlier[index]?.let { ChatMessageRow(it, openAttachment) } }
        }
        if (showInput) {
            var text by remember { mutableStateOf("") }
            Row(Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { DispatchAction(viewModel, 1)() }) { Text(stringResource(R.string.chat_attach)) }
                TextField(text, { text = it }, Modifier.weight(1f))
                // The view model's send (MessageHandler kind 0): an empty text sends nothing.
                TextButton(
                    onClick = {
                        MessageHandler(viewModel, 0)(text)
                        text = ""
                    },
                ) { Text(stringResource(R.string.chat_send)) }
            }
        }
    }
}

/** One chat message: its text and time, or its image, which opens in full. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ChatMessageRow(message: TimedEvent, openAttachment: (String) -> Unit) {
    val incoming = (message as? TextMessage)?.isIncoming ?: (message as? ImageMessage)?.isIncoming ?: true
    Box(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp)) {
        Column(Modifier.align(if (incoming) Alignment.CenterStart else Alignment.CenterEnd)) {
            when (message) {
                is TextMessage -> {
                    Text(message.body)
                    Text(message.time)
                }
                is ImageMessage -> {
                    GlideImage(
                        model = message.link,
                        contentDescription = stringResource(R.string.chat_photo),
                        modifier = Modifier.size(160.dp).clickable { openAttachment(message.link) },
                    )
                    Text(message.time)
                }
                is TextItem -> Text(message.text)
            }
        }
    }
}

/** A chat message's image over the whole screen; back closes it. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ChatAttachmentScreen(url: String, onBack: () -> Unit) {
    BackHandler(onBack = onBack)
    Box(Modifier.fillMaxSize()) {
        GlideImage(model = url, contentDescription = null, modifier = Modifier.fillMaxSize())
        TextButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart)) { Text(stringResource(R.string.close)) }
    }
}
