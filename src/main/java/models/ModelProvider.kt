package models

import analytics2.AnalyticsTracker
import android.app.Application
import launch.LaunchRepositoryProvider

/**
 * Runs once a launch tracker's session is ready (app.sync2.EventTracker's onLaunched), before the
 * buffered events go out. Kind 22 tags the tracker with the app's version and whether this is the
 * first launch, so every later event carries them.
 */
class ModelProvider(
    private val application: Application,
    private val kind: Int,
    private val launchRepositoryProvider: LaunchRepositoryProvider,
) : (AnalyticsTracker) -> Unit {

    override fun invoke(tracker: AnalyticsTracker) {
        when (kind) {
            22 -> {
                val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
                tracker.setEnvironments(
                    "app_version" to packageInfo.versionName,
                    "first_launch" to launchRepositoryProvider.launchRepository.shouldBeRequested.value,
                )
            }
        }
    }
}
