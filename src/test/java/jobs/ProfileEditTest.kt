package jobs

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import app.camera.CameraDevice
import jobs.CameraTest.Companion.GALLERY
import jobs.CameraTest.Companion.SHUTTER
import jobs.CameraTest.Companion.grantCamera
import jobs.CameraTest.Companion.photo
import start.AppScreens
import start.AppScreens.Companion.SEED_PHONE

/**
 * J29: on the profile edit screen (the profile's name opens it) a new nickname is stored by the
 * server and shown on the profile; a photo taken for the avatar (the camera route, J27) is stored by
 * the server; the theme setting and the launcher icon choice are kept and applied.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileEditTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun AppScreens.openProfileEdit() = signIn().click("profile").settle(SEED_PHONE).click("Anna").settle("Theme")

    @Test
    fun newNicknameIsStoredByTheServerAndShownOnTheProfile() {
        AppScreens().use { app ->
            app.openProfileEdit().type("Anya")
            app.back().settle("Anya")
            assertTrue(app.texts().toString(), "Anya" in app.texts())
            assertEquals("Anya", app.server.users.all.single { it.phone == SEED_PHONE }.name)
            assertTrue(app.server.bodies["PUT users/me/update"].toString().contains("\"display_name\":\"Anya\""))
        }
    }

    @Test
    fun photoTakenForTheAvatarIsStoredByTheServer() {
        AppScreens().use { app ->
            CameraDevice.photo = photo()
            app.signIn().answerPermissions(granted = false)
            app.click("profile").settle(SEED_PHONE).click("Anna").settle("Theme")
            app.clickDescription("Your photo").settle()
            app.grantCamera().settle(GALLERY).clickDescription(SHUTTER).settle("Send").click("Send").settle("Theme")
            // The photo goes to the server as a data URL, which the profile then shows.
            assertTrue(app.server.users.all.single { it.phone == SEED_PHONE }.avatar.orEmpty().startsWith("data:image/"))
            CameraDevice.photo = null
        }
    }

    @Test
    fun darkThemeIsKeptAndApplied() {
        AppScreens().use { app ->
            app.openProfileEdit().click("DARK").settle()
            val screen = app.capture()
            // The screen's background is the dark theme's (ui.theme.DarkBackground).
            assertEquals(0xFF121418.toInt(), screen.getPixel(2, screen.height / 2))
            assertEquals(2, context.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("theme", 0))
        }
    }

    @Test
    fun chosenAppIconEnablesItsLauncherEntry() {
        AppScreens().use { app ->
            app.openProfileEdit().click("Default").settle()
            val launcher = ComponentName(context, "ru.veldarex.MainActivity")
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.packageManager.getComponentEnabledSetting(launcher))
            assertEquals(0, context.getSharedPreferences("app_icon", Context.MODE_PRIVATE).getInt("app_icon", -1))
        }
    }
}
