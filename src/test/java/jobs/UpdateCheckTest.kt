package jobs

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppScreens

/**
 * B7: the forced update check. When the server's settings carry an update status for this
 * version (`update_status`), the start opens the update screen instead of the menu, and its
 * button hands on to the app's store page.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    @Test
    fun anUpdateStatusOpensTheUpdateScreenAndItsButtonTheStore() {
        AppScreens().use { app ->
            app.server.menu.setting("update_status", "force_update")
            app.launch().settle(TITLE)
            assertTrue(app.texts().toString(), TITLE in app.texts())
            assertFalse(app.texts().toString(), AppScreens.START_BUTTON in app.texts())
            assertTrue(app.server.requests.toString(), "GET settings" in app.server.requests)
            app.click("Update").settle()
            val intent = shadowOf(app.controller.get()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("market://details?id=" + app.controller.get().packageName, intent.dataString)
        }
    }

    private companion object {
        const val TITLE = "A new version of the app is available"
    }
}
