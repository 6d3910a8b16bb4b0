/*
 * Holds a callback with an item and a collaboration, and calls the callback with both when
 * invoked.
 */
package app.flow

import app.catalog.Collaboration
import app.catalog.MenuItem as MenuItem2

class ActionLaunchLambda(
	private val callback: (Any?, Any?) -> Unit,
	private val item: MenuItem2,
	private val collaboration: Collaboration,
	private val kind: Int,
) : () -> Unit {
	override fun invoke() {
		callback(item, collaboration)
	}
}
