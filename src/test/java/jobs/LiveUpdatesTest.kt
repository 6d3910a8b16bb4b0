package jobs

import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens

/**
 * B5: live updates over Pusher. The signed-in user's menu subscribes its kitchen's presence
 * channel on the Pusher replacement, signed by the API's `pusher_authenticate`; when the kitchen
 * closes and the server publishes `menu-update` on that channel, the menu reloads and says so,
 * with no tap of the user.
 */
@RunWith(RobolectricTestRunner::class)
class LiveUpdatesTest {

    @Test
    fun aMenuUpdateOverPusherShowsOnTheMenu() {
        AppScreens().use { app ->
            app.signIn().settle(DISH)
            val kitchenId = app.server.seed.getValue("kitchen").jsonObject.getValue("id").jsonPrimitive.int
            val channel = "presence-api-kitchen-$kitchenId"
            val end = System.currentTimeMillis() + 10_000
            while (app.server.pusher.channels[channel].isNullOrEmpty() && System.currentTimeMillis() < end) app.settle()
            assertTrue(app.server.requests.toString(), "POST pusher_authenticate" in app.server.requests)
            assertTrue(app.texts().toString(), CLOSED !in app.texts())
            val catalogRequests = app.server.requests.count { it == "GET catalog" }

            app.server.menu.kitchenActive(false)
            app.server.pusher.trigger(channel, "menu-update", """{"sources":[]}""")
            app.settle(CLOSED)
            assertTrue(app.texts().toString(), CLOSED in app.texts())
            assertTrue(app.server.requests.toString(), app.server.requests.count { it == "GET catalog" } > catalogRequests)
        }
    }

    private companion object {
        const val DISH = "Syrniki with sour cream"
        const val CLOSED = "The kitchen is closed"
    }
}
