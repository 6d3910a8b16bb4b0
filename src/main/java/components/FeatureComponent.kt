package components

import android.app.Activity
import android.content.Context

/**
 * Built by injection.ComponentFactory id 0. MainActivity attaches itself on resume and clears
 * [activity] on destroy, so [context] is the activity on screen, or null.
 */
class FeatureComponent : Component {

    override var activity: Activity? = null

    fun attach(activity: Activity) {
        this.activity = activity
    }

    override val context: Context?
        get() = activity
}
