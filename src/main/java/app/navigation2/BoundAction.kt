package app.navigation2

import activeorders.ActiveOrdersViewModel
import app.order2.OrderItem
import historyactions.HistoryActions
import history.HistoryEntry
import tabs.TabEntry

/**
 * A click callback bound to one list item. With a selection callback it reports the item (a tab
 * reports its section type); with a view model it hands the item to that view model.
 */
class BoundAction private constructor(
    private val kind: Int,
    private val target: Any?,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") marker: Unit,
) : () -> Unit {

    constructor(kind: Int, value: Any?, onSelect: (Any?) -> Unit) : this(kind, onSelect, value, Unit)

    constructor(target: Any, kind: Int, value: Any?) : this(kind, target, value, Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (val receiver = target) {
            is ActiveOrdersViewModel -> receiver.onItemClick(value as OrderItem)
            is HistoryActions -> receiver.onEntryClick(value as HistoryEntry)
            is Function1<*, *> -> (receiver as (Any?) -> Unit)(if (value is TabEntry) value.type else value)
            // The basket's item events are not in the tree; a basket row click has nothing to call.
            else -> Unit
        }
    }
}
