package activityfeature

import app.activity.ActivityHolder
import features.Feature

/**
 * Feature that hands out the holder of the currently attached activity; ProfileDataInteractor
 * carries the activity over when the feature graph is rebuilt.
 */
interface ActivityFeature : Feature {
    val activityHolder: ActivityHolder
}
