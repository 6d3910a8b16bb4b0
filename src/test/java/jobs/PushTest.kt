package jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.CustomerSdk
import start.AppScreens
import start.AppScreens.Companion.SEED_PHONE

/**
 * B1: the manifest's messaging service (VeldaRexFirebasePushReceiver), handed a push by the FCM
 * host, shows the app's own push as a notification with its title and text; a push of the push
 * SDK goes to the SDK; a new push token reaches the server (`push_token`) for the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private fun message(id: String, data: Map<String, String>) =
        RemoteMessage.Builder("app@fcm.googleapis.com").setMessageId(id).setData(data).build()

    private fun notifications(): List<Notification> {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications
    }

    @Test
    fun theAppsPushShowsItsNotificationAndANewTokenReachesTheServer() {
        AppScreens().use { app ->
            app.signIn()
            val service = app.messagingService()
            service.onNewToken("fcm-token-1")
            val end = System.currentTimeMillis() + 10_000
            while (app.server.push.tokens[SEED_PHONE] == null && System.currentTimeMillis() < end) app.settle()
            assertEquals(mapOf("FCM" to "fcm-token-1"), app.server.push.tokens[SEED_PHONE])
            service.onMessageReceived(message("push-1", mapOf("gcm.n.e" to "1", "gcm.n.title" to "Your order is on its way", "gcm.n.body" to "The courier is 10 minutes away")))
            val shown = notifications().single()
            assertEquals("Your order is on its way", shown.extras.getString(Notification.EXTRA_TITLE))
            assertEquals("The courier is 10 minutes away", shown.extras.getString(Notification.EXTRA_TEXT))
        }
    }

    @Test
    fun aPushWithoutATitleShowsNoNotification() {
        AppScreens().use { app ->
            app.launch()
            app.messagingService().onMessageReceived(message("push-2", mapOf("gcm.n.e" to "1", "gcm.n.body" to "Text only", "click_action" to "bonuses")))
            assertTrue(notifications().toString(), notifications().isEmpty())
        }
    }

    @Test
    fun theSdksPushGoesToTheSdk() {
        AppScreens().use { app ->
            app.launch()
            CustomerSdk.receivedPushes.clear()
            app.messagingService().onMessageReceived(message("push-3", mapOf(CustomerSdk.EXTRA_PUSH_ID to "sdk-7", "gcm.n.e" to "1", "gcm.n.title" to "SDK", "gcm.n.body" to "SDK push")))
            assertTrue(notifications().toString(), notifications().isEmpty())
            assertEquals(listOf("sdk-7"), CustomerSdk.receivedPushes.map { it[CustomerSdk.EXTRA_PUSH_ID] })
        }
    }
}
