package jobs

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import app.camera.CameraDevice
import java.io.File
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppScreens

/**
 * J27: the chat's attachment sheet opens the camera, which asks for the camera permission (the run
 * grants it through Robolectric) and then shows its preview. A shot (the camera device is a
 * stand-in that hands back the run's photo) shows full screen with reshoot and send; send attaches
 * it to the chat, which sends it to the server. Reshoot goes back to the preview, whose shutter
 * takes another shot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTest {

    @After
    fun noCamera() {
        CameraDevice.photo = null
    }

    @Test
    fun shotIsShownFullScreenAndSentToTheChat() {
        AppScreens().use { app ->
            CameraDevice.photo = photo()
            app.openCamera()
            assertEquals(listOf("Allow the camera to take a photo"), app.texts())
            app.grantCamera().settle(GALLERY)
            assertTrue(app.descriptions().toString(), SHUTTER in app.descriptions())

            app.clickDescription(SHUTTER).settle("Reshoot")
            assertEquals(listOf("Reshoot", "Send"), app.texts())
            assertTrue(app.descriptions().toString(), "Photo" in app.descriptions())
            app.click("Send").settle("Attach")
            app.settle()
            assertTrue(app.descriptions().toString(), "Photo in the chat" in app.descriptions())
            val sent = Base64.getDecoder().decode(app.server.chat.messages(app.anna()).last().image!!)
            assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), sent.copyOf(2))
        }
    }

    @Test
    fun reshootGoesBackToThePreviewAndShootsAgain() {
        AppScreens().use { app ->
            CameraDevice.photo = photo()
            app.openCamera().grantCamera().settle(GALLERY)
            app.clickDescription(SHUTTER).settle("Reshoot").click("Reshoot").settle(GALLERY)
            assertTrue(app.descriptions().toString(), SHUTTER in app.descriptions())
            assertFalse(app.server.requests.toString(), "POST chat" in app.server.requests)
            CameraDevice.photo = photo(Color.BLUE)
            app.clickDescription(SHUTTER).settle("Reshoot").click("Send").settle("Attach")
            app.settle()
            val sent = Base64.getDecoder().decode(app.server.chat.messages(app.anna()).last().image!!)
            val pixel = BitmapFactory.decodeByteArray(sent, 0, sent.size).getPixel(0, 0)
            assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 200 && Color.red(pixel) < 50)
        }
    }

    companion object {
        const val SHUTTER = "Take a photo"
        const val GALLERY = "Gallery"

        /**
         * From the launch to the chat's attachment sheet's camera, signed in; the menu's location
         * request is declined on the way.
         */
        fun AppScreens.openCamera(): AppScreens {
            signIn().answerPermissions(granted = false)
            return click("chat").settle("Attach").click("Attach").settle("Photo or camera").click("Photo or camera").settle()
        }

        /** Grants the camera permission the camera asked for, as the user would in the system's dialog. */
        fun AppScreens.grantCamera(): AppScreens {
            assertEquals(listOf(Manifest.permission.CAMERA), answerPermissions(granted = true))
            return this
        }

        fun AppScreens.anna() = server.users.all.first { it.phone == AppScreens.SEED_PHONE }

        /** A small JPEG of one [color] (red unless told), the photo the run provides. */
        fun photo(color: Int = Color.RED): File = File.createTempFile("photo", ".jpg").also { file ->
            file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }
}
