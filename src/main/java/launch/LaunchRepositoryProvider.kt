package launch

import activity.ActivityWatcher
import features.Feature
import firstlaunch.FirstLaunchRepository

/**
 * Feature API of the launch state: the first-launch repository and the activity watcher
 * (NotificationModule is the implementation).
 */
interface LaunchRepositoryProvider : Feature {

    /** Whether this run is the app's first launch. */
    val launchRepository: FirstLaunchRepository

    fun activityWatcher(): ActivityWatcher
}
