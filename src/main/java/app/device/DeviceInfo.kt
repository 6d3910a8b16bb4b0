package app.device

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import ads.advertising.AdvertisingIdInfo
import app.addresses.LazyProvider

class DeviceInfo(
    val context: Context,
) {

    // LazyProvider's fallback branch reads the advertising id through this holder's context.
    val lazyDeviceId = lazy { LazyProvider(DEVICE_ID_KIND, this).invoke() as AdvertisingIdInfo? }

    companion object {
        private const val DEVICE_ID_KIND = 28

        val androidVersion: String
            get() = "Android ${Build.VERSION.RELEASE}"
    }

    @Throws(
        PackageManager.NameNotFoundException::class,
    )
    fun getAppVersionName(): String {
        // Looks up this app's own package, so the declared exception is only thrown in unusual
        // cases.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionName!!
    }

    /**
     * This is a substring match on the package names of launcher activities, so any package
     * containing this name counts. From Android 11, only packages visible to this app are
     * returned.
     */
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
        val packageNames = activityInfoList.map {
            it.activityInfo.packageName
        }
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
