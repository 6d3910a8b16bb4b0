/*
 * Defers a call to onAction until invoked, with mode picking which pair of arguments is sent.
 */
package app.flow

import app.model.MenuItem2
import app.catalog.Column

class DeferredInvoker(
    private val onAction: (Any?, Any?) -> Unit,
    private val config: MenuItem2,
    private val item: Column,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Modes 0 and 2 send config and item; 1 and 3 send itemId with firstValue; any other mode
        // sends itemId with secondValue.
        when (mode) {
            0 -> onAction(config, item)
            1 -> onAction(config.itemId, item.firstValue)
            2 -> onAction(config, item)
            3 -> onAction(config.itemId, item.firstValue)
            else -> onAction(config.itemId, item.secondValue)
        }
    }
}
