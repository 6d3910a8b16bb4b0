/*
 * Adapts a one-string callback to onSelect, adding stateHolder.id as the second argument.
 */
package app.flow

import app.catalog.Collaboration

class StringCallbackAdapter(
    private val onSelect: (String, String) -> Unit,
    private val stateHolder: Collaboration,
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        onSelect(value, stateHolder.id)
    }
}
