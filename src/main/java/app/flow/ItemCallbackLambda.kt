/*
 * Binds a menu item to a one-argument callback; kinds 0 through 5 pass the item's id, and any
 * other kind passes the item itself.
 */
package app.flow

import app.catalog.MenuItem

class ItemCallbackLambda(
	private val callback: (Any?) -> Unit,
	private val item: MenuItem,
	private val kind: Int,
) : () -> Unit {
	override fun invoke() {
		when (kind) {
			0 -> callback(item.id)
			1 -> callback(item.id)
			2 -> callback(item.id)
			3 -> callback(item.id)
			4 -> callback(item.id)
			5 -> callback(item.id)
			else -> callback(item)
		}
	}
}
