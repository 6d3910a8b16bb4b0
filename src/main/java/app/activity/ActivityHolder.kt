package app.activity

import android.app.Activity
import android.content.Context

/**
 * Holds the activity the app currently shows; [context] is null while no activity is attached.
 */
interface ActivityHolder {
    val context: Context?

    /** The attached activity itself; set when the feature graph is rebuilt to carry it over. */
    var activity: Activity?
}
