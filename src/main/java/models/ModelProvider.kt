package models

import analytics2.AnalyticsTracker
import android.app.Application
import launch.LaunchRepositoryProvider
import java.util.UUID

/**
 * Runs once a launch tracker's session is ready (app.sync2.EventTracker's onLaunched), before the
 * buffered events go out. Kind 22 tags the tracker with the app's version, whether this is the
 * first launch and the session's id (its first one starts the session's clock,
 * analytics5.EventTracker), so every later event carries them.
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
                    "SESSION_UUID" to (tracker.getEnvironments()["SESSION_UUID"] ?: UUID.randomUUID().toString()),
                )
            }
        }
    }
}
