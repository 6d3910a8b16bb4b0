/*
 * Wraps a Compose FocusManager and forwards every member to delegate except clearFocus, which also
 * clears the Android view focus of the activity.
 */
package app.navigation2

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.focus.FocusManager
import ru.veldarex.MainActivity

// Hides the soft keyboard before focus is cleared
class KeyboardHidingDelegate(activity: MainActivity, private val delegate: FocusManager) :
    FocusManager by delegate {
    private val activity: Activity = activity

    /**
     * The keyboard is hidden and the focused view is cleared before the Compose focus. When no
     * view has focus, currentFocus is null, so the token passed is null and no view is cleared.
     */
    override fun clearFocus(force: Boolean) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        activity.currentFocus?.clearFocus()
        // The caller's force flag goes to the wrapped manager unchanged.
        delegate.clearFocus(force)
    }
}
