package app.chat

import kotlinx.coroutines.CoroutineScope
import app.cache.KeyedBucketStore

/** Handles the uris that arrive in the "chat_screen" bucket. */
class ObserveChatScreenJob(
    val chatViewModel: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Mode 1 sends uris that look like images or videos and ignores other uris.
        val flow = (chatViewModel.imageCacheUriBroadcaster as KeyedBucketStore).bucketFor("chat_screen")
        flow.collect(ChatEventCollector(chatViewModel, 1))
    }
}
