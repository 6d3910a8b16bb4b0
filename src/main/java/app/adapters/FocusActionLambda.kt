/*
 * Runs one text-selection command on a SelectionManager, chosen by the type fixed at construction.
 * invoke sends types 0 to 3 to runCommand and every other type to runMenuAction, whose result is
 * dropped so invoke yields Unit. Menu types 4 to 6 hide the toolbar after acting, and any other
 * type selects all text.
 */
package app.adapters

import com.bumptech.glide.d_2
import input.FieldValue
import selection.SelectionManager

// Selection actions; types 0 to 3 report success, the others hide the toolbar or select all
class FocusActionLambda(
    private val manager: SelectionManager,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> runCommand()
            1 -> runCommand()
            2 -> runCommand()
            3 -> runCommand()
            else -> {
                runMenuAction()
                Unit
            }
        }
    }

    /**
     * Type 0 cuts, 1 enters selection mode, 2 copies, and anything else pastes, so type 3 pastes;
     * every branch returns true.
     */
    fun runCommand(): Boolean {
        val manager = this.manager
        return when (type) {
            0 -> {
                manager.cut()
                true
            }
            1 -> {
                manager.enterSelectionMode(true)
                true
            }
            2 -> {
                manager.copy(true)
                true
            }
            else -> {
                manager.paste()
                true
            }
        }
    }

    fun runMenuAction() {
        val manager = this.manager
        when (type) {
            4 -> {
                manager.copy(true)
                manager.hideToolbar()
            }
            5 -> {
                manager.paste()
                manager.hideToolbar()
            }
            6 -> {
                manager.cut()
                manager.hideToolbar()
            }
            else -> {
                // Select the whole text
                val newValue = SelectionManager.createValue(
                    manager.value().annotatedString,
                    d_2.A(0, manager.value().annotatedString.text.length)
                )
                // The new value goes out through onValueChange first; oldValue is then rebuilt
                // from its own contents with only the new selection taken over, and selection mode
                // is entered last.
                manager.onValueChange.invoke(newValue)
                manager.oldValue = FieldValue.copyWith(manager.oldValue, null, newValue.selection, 5)
                manager.enterSelectionMode(true)
            }
        }
    }
}
