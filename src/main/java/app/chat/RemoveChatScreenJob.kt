package app.chat

import kotlinx.coroutines.CoroutineScope
import app.cache.KeyedBucketStore

/** Cancels the "chat_screen" bucket and removes it from the store. */
class RemoveChatScreenJob(
    val chatViewModel: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val buckets = (chatViewModel.imageCacheUriBroadcaster as KeyedBucketStore).buckets
        val bucket = buckets["chat_screen"]
        // Cancelling first stops collection of the bucket. If no bucket exists, nothing is
        // cancelled.
        bucket?.cancel(null)
        buckets.remove("chat_screen")
    }
}
