/*
 * Gathers device and app facts from an Android Context: the advertising id from Google Play
 * services, the OS release string, the app's version name, and whether a launcher activity from a
 * rider package is installed. The advertising id is fetched once, on the first read of
 * lazyDeviceId's value.
 */
package app.device

import android.content.Context
import binding.AppBinder
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import ads.advertising.AdvertisingIdInfo
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class DeviceInfo(
    val context: Context,
) : AppBinder {

    // Reads the advertising id from Google Play services through this holder's context. Any
    // exception, or a missing id, results in null rather than propagating.
    val lazyDeviceId = lazy {
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
            // The id is paired with the Play services package name and the limit-ad-tracking flag.
            info.id?.let { AdvertisingIdInfo(it, ID_PROVIDER_PACKAGE, info.isLimitAdTrackingEnabled) }
        } catch (exception: Exception) {
            null
        }
    }

    companion object {
        private const val ID_PROVIDER_PACKAGE = "com.google.android.gms"

        /**
         * Recomputed on each read, for example "Android 14".
         */
        val androidVersion: String
            get() = "Android ${Build.VERSION.RELEASE}"
    }

    @Throws(
        PackageManager.NameNotFoundException::class,
    )
    fun getAppVersionName(): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Throws NullPointerException when the installed package reports no version name.
        return packageInfo.versionName!!
    }

    fun isRiderAppInstalled(): Boolean {
        val mainIntent = Intent(
            Intent.ACTION_MAIN,
            null,
        ).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val activityInfoList = context.packageManager.queryIntentActivities(
            mainIntent,
            0,
        )
        // Each launcher activity adds its package name, so a package with several launcher
        // activities appears more than once, which any() tolerates.
        val packageNames = activityInfoList.map {
            it.activityInfo.packageName
        }
        // A match is a substring test, so any package name containing the rider package string
        // counts.
        return if (packageNames.isNotEmpty()) {
            packageNames.any {
                it.contains(
                    other = "com.veldarex.riderapp",
                )
            }
        } else {
            false
        }
    }

}
