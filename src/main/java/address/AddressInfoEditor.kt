package address

import kotlinx.coroutines.flow.Flow

/**
 * Edits of the delivery address info (entrance, floor, flat, comment). Each edit is emitted on
 * changes, so screens that depend on the address, such as the basket, can reload.
 */
interface AddressInfoEditor {
    val changes: Flow<Any?>
}
