/*
 * Binds an item and a row to a two-argument action; kinds 0 to 2 pass both objects, any other kind
 * passes their ids.
 */
package app.flow

import app.catalog.MenuItem as MenuItem2
import app.catalog.Row

class ActionLambda(
	private val action: (Any?, Any?) -> Unit,
	private val item: MenuItem2,
	private val row: Row,
	private val kind: Int,
) : () -> Unit {
	override fun invoke() {
		when (kind) {
			0 -> action(item, row)
			1 -> action(item, row)
			2 -> action(item, row)
			else -> action(item.id, row.id)
		}
	}
}
