/*
 * Configures and starts the customer SDK once an activity is available. It suspends until the
 * activity watcher reports a non-null current activity, fills a ConfigurationBuilder with the
 * app's package name, version name and version code, fills the shared preferences holder if it is
 * still empty, then passes the configuration and PushServiceHandler to CustomerSdk.init.
 * PushPermissionManager.refresh runs it on the main dispatcher whenever the tracked permissions
 * change or have not yet been synced.
 */
package startup

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import activity.currentActivity
import android.os.Build
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import logging.SdkLogger
import preferences.SdkPreferences
import push.PushServiceHandler
import sdk.ConfigurationBuilder
import sdk.CustomerSdk
import storage.SharedPreferencesHolder

class GalvenorInitJob(
    private val manager: PushPermissionManager,
) {
    suspend operator fun invoke() {
        // Suspends until some activity is current; it does not complete while none appears.
        val context = manager.activityWatcher
            .currentActivity
            .filterNotNull()
            .first()
        val builder = ConfigurationBuilder(context)
        builder.isLogging = false
        builder.context
            .also { context ->
                try {
                    // Android 13 (TIRAMISU) added the PackageInfoFlags overload; older versions
                    // take the int-flag form.
                    val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.packageManager
                            .getPackageInfo(
                                context.packageName,
                                PackageManager.PackageInfoFlags.of(0),
                            )
                    } else {
                        @Suppress("DEPRECATION")
                        context.packageManager
                            .getPackageInfo(context.packageName, 0)
                    }
                    builder.packageName = packageInfo
                        .packageName
                        .trim()
                    // A null version name becomes the fixed fallback text, so this field is not
                    // left null here.
                    builder.versionName = packageInfo
                        .versionName
                        ?.trim()
                        ?: "Unknown package name"
                    // longVersionCode exists from Android 9 (P); earlier versions read the int
                    // versionCode.
                    builder.versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        packageInfo
                            .longVersionCode
                            .toString()
                            .trim()
                    } else {
                        @Suppress("DEPRECATION")
                        packageInfo
                            .versionCode
                            .toString()
                            .trim()
                    }
                    // Preferences are opened once, from the application context only
                    if (SharedPreferencesHolder.preferences == null) {
                        (context.applicationContext as? Application)?.let { application ->
                            SharedPreferencesHolder.preferences = application.getSharedPreferences(
                                "preferences",
                                Context.MODE_PRIVATE,
                            )
                        }
                    }
                    // Reached only if every step above succeeded; a failed package lookup leaves
                    // the host app name unset.
                    SdkPreferences.hostAppName = builder.packageName
                } catch (e: Exception) {
                    // The exception is logged and swallowed, so SDK init still runs with whichever
                    // builder fields were set before the failure.
                    SdkLogger.error(
                        builder,
                        "Getting app info failed. Identified as an unknown application",
                    )
                }
            }
        val galvenorConfiguration = GalvenorConfiguration(builder)
        // The current activity is read again rather than reused, so if it changed while the
        // builder was filled, the newer one is passed.
        CustomerSdk.init(
            manager.activityWatcher
                .currentActivity
                .filterNotNull()
                .first(),
            galvenorConfiguration,
            listOf(PushServiceHandler),
        )
    }
}
