package badge

import app.chat.data.MessagesRemoteDataSource
import app.chat.data.TaskCollection
import chat2.MessageModel
import messaging.MessagesRepository
import kotlin.coroutines.cancellation.CancellationException

class MessagesLoader(messagesStore: TaskCollection, repository: MessagesRemoteDataSource) :
    MessagesSourceUseCase {

    private var repository: MessagesRepository = repository

    private var fetchLimit = 30

    private var messagesStore: TaskCollection = messagesStore

    /**
     * A non-null messageId loads the page next to that message.
     */
    override suspend fun loadMessages(messageId: String?): List<MessageModel> {
        // Without a message id the first page is loaded and replaces the cached messages
        val isFirst = messageId == null

        val result: List<MessageModel>

        try {
            val response = repository.fetchMessages(fetchLimit, messageId)
            // The anchor message is dropped so it is not stored twice.
            result = response?.filter { it.id != messageId } ?: emptyList()

            // An empty first page keeps the cache and returns it.
            if (result.isNotEmpty() && isFirst) messagesStore.items.clear()
            messagesStore.items.addAll(result)

            return messagesStore.items.takeIf { result.isEmpty() && isFirst } ?: result
        } catch (err: Throwable) {
            if (err is CancellationException || !isFirst) throw err
            // On failure, a first-page load falls back to the cache and later pages pass
            // the error on.
            return messagesStore.items
        }
    }
}
