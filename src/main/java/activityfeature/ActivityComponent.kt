package activityfeature

import app.activity.ActivityHolder
import injection.ComponentHolder

/**
 * The activity feature (ServiceModule registers it under ActivityFeature): the primary component
 * of [holder], which MainActivity attaches itself to on resume.
 */
class ActivityComponent(private val holder: ComponentHolder) : ActivityFeature {

    override val activityHolder: ActivityHolder
        get() = holder.component
}
