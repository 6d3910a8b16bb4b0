package di

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Start-up work that only the main application process does (VeldaRexApplication checks the
 * process before invoking it): registers the notification channel that push notifications are
 * posted to. Channels exist only from API level minSdk (26) on; below it nothing is done.
 * Registering an existing channel again only updates its name.
 */
class MainProcessInitializer(
    private val minSdk: Int,
    private val application: Application,
) : () -> Unit {

    override fun invoke() {
        if (Build.VERSION.SDK_INT < minSdk) return
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = application.applicationInfo.loadLabel(application.packageManager)
        manager.createNotificationChannel(
            NotificationChannel(PUSH_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    companion object {
        /** The channel GalvenorMessagingService posts push notifications to. */
        const val PUSH_CHANNEL_ID = "PUSH_RECEIVER_CHANNEL_ID"
    }
}
