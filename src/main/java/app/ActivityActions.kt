package app

import androidx.compose.ui.focus.FocusManager
import ru.veldarex.MainActivity

/** What the navigation host asks of the activity: drop the focus (and keyboard), or close. */
class ActivityActions(private val activity: MainActivity, private val focusManager: FocusManager) {
    fun clearFocus() {
        focusManager.clearFocus()
    }

    fun close() {
        activity.finish()
    }
}
