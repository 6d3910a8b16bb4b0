package modules

import activity.ActivityWatcher
import android.app.Application
import android.content.Context
import app.activitytrack.ActivityLifecycleTracker
import app.activitytrack.LazyContextHolder
import dagger.internal.DoubleCheck
import firstlaunch.FirstLaunchRepository
import javax.inject.Provider
import launch.LaunchRepositoryProvider

/**
 * Component of the launch-state feature (unnamed.DependencyFactory index 13 builds it with the
 * application in both slots). Both bindings are scoped: the first-launch repository is built from
 * [context] and the activity watcher from [application] once, on first use, and then shared.
 */
class NotificationModule(
    application: Application,
    context: Context,
) : LaunchRepositoryProvider {

    @JvmField
    val firstLaunchRepositoryProvider: Provider<FirstLaunchRepository> =
        DoubleCheck.provider(Provider<FirstLaunchRepository> { LazyContextHolder(context) })

    @JvmField
    val activityWatcherProvider: Provider<ActivityWatcher> =
        DoubleCheck.provider(Provider<ActivityWatcher> { ActivityLifecycleTracker(application) })

    override val launchRepository: FirstLaunchRepository
        get() = firstLaunchRepositoryProvider.get()

    override fun activityWatcher(): ActivityWatcher = activityWatcherProvider.get()
}
