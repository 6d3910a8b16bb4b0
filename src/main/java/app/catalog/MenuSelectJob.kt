package app.catalog

import kotlinx.coroutines.CoroutineScope

/**
 * Emits the event for selecting the item [itemId] of the list [listId].
 */
internal class MenuSelectJob(
    val owner: CatalogViewModel,
    val listId: String,
    val itemId: String,
) {
    suspend fun run(scope: CoroutineScope) {
        // Having an address blocks selection; ReadyState is emitted only when hasAddress is false.
        if (owner.hasAddress) {
            owner.eventChannel.emit(SelectionBlocked())
        } else {
            owner.eventChannel.emit(ReadyState(listId, itemId))
        }
    }

}
