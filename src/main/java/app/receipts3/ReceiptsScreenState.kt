package app.receipts3

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * State of the receipts screen; it starts with no receipts.
 */
data class ReceiptsScreenState(
    val items: ImmutableList<ReceiptItemModel> = persistentListOf(),
)
