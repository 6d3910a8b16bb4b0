package app

import ru.veldarex.MainActivity

/** The activity's back handling, for the screens of the navigation host. */
class ActivityCallbacks(private val activity: MainActivity) {
    fun onBack() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
