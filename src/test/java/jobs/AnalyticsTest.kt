package jobs

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.AppScreens
import start.AppScreens.Companion.START_BUTTON

/**
 * B4: the analytics fan-out. Opening a push reaches the three trackers (AnalyticsHelper): the
 * first and second get push_opened (AppMetrica; the log tracker and AppsFlyer), the third, the
 * in-house one, posts add_to_cart and purchase with the push's parameters to the events API
 * (`darkstairs` on the stored events_url), which records them with the time since the session
 * started; so does a logout's rebuilt fan-out.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun anOpenedPushReachesTheTrackersAndTheEventsApi() {
        AppScreens().use { app ->
            app.launch().settle(START_BUTTON).click(START_BUTTON).settle("Syrniki with sour cream")
            openPushAndCheckTheEvents(app)
        }
    }

    /** A logout rebuilds the trackers (ProfileDataInteractor.initFeatures): the fan-out stays the same. */
    @Test
    fun afterALogoutAnOpenedPushStillReachesTheEventsApi() {
        AppScreens().use { app ->
            app.signIn().click("profile").settle(AppScreens.SEED_PHONE).click("Anna").settle("Log out")
            app.click("Log out").settle("Yes").click("Yes").settle("profile")
            openPushAndCheckTheEvents(app)
        }
    }

    /**
     * The messaging service shows a push, whose notification's intent launches MainActivity: the
     * in-house tracker posts add_to_cart and purchase with the push's parameters and the time since
     * the session started, and the log tracker writes push_opened.
     */
    private fun openPushAndCheckTheEvents(app: AppScreens) {
        app.messagingService().onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com").setMessageId("push-9").setData(
                mapOf("gcm.n.e" to "1", "gcm.n.title" to "Breakfast week", "gcm.n.body" to "Syrniki for less", "campaign_name" to "breakfast", "click_action" to "bonuses"),
            ).build(),
        )
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        app.launch(shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent)
        val end = System.currentTimeMillis() + 10_000
        while (!app.server.events.names().containsAll(listOf("add_to_cart", "purchase")) && System.currentTimeMillis() < end) app.settle()
        // Each event is posted on its own, so they may come in either order.
        val opened = app.server.events.events.filter { it.name == "add_to_cart" || it.name == "purchase" }
        assertEquals(listOf("add_to_cart", "purchase"), opened.map { it.name }.sorted())
        opened.forEach { event ->
            assertEquals("push-9", event.data["push_id"]?.toString()?.trim('"'))
            assertEquals("breakfast", event.data["campaign_name"]?.toString()?.trim('"'))
            assertEquals("bonuses", event.data["routing"]?.toString()?.trim('"'))
            assertTrue(event.data.toString(), event.data.getValue("SESSION_TIMER").toString().toLong() > 0)
        }
        assertFalse(app.server.requests.toString(), "POST darkstairs" in app.server.requests)
        val logged = ShadowLog.getLogsForTag("Analytics").map { it.msg }
        assertTrue(logged.toString(), logged.any { it.startsWith("push_opened ") && "push_id=push-9" in it })
    }
}
