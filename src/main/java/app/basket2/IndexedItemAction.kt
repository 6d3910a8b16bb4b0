package app.basket2

/**
 * Hands the item at [index] of [list] to [callback]; [kind] 0 is the row's select action, 1 its
 * second action. The item is read when the action runs.
 */
class IndexedItemAction(
    private val callback: (Any?) -> Unit,
    private val list: List<*>,
    private val index: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        callback(list[index])
    }
}
