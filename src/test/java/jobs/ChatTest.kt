package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.messages.PresenceNotifier
import features.EventListener
import features.FeatureRegistry
import java.util.Base64
import jobs.CameraTest.Companion.anna
import jobs.CameraTest.Companion.grantCamera
import jobs.CameraTest.Companion.openCamera
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.AppScreens

/**
 * J26: the menu's "chat" opens the support chat with its history from the server; a typed message
 * is sent, and support's answer (the server's next support text, sent over Pusher) appears. The
 * chat button's badge counts support's unread messages and clears once the chat is read (an answer
 * that comes while the chat is open is read there). A photo
 * from the gallery (through the attachment sheet's camera, J27) is sent as an attachment. An empty
 * message is not sent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatTest {

    private val greeting = "Hello! Write to us about your order, a dish or the delivery, and we will answer here"
    private val answer = "Thank you for writing! We have your message and are looking into it"

    @Test
    fun typedMessageIsSentAndSupportAnswers() {
        AppScreens().use { app ->
            app.signIn().click("chat").settle(greeting)
            app.type("Can I change my order?").click("Send").settle("Can I change my order?")
            assertEquals("Can I change my order?", app.server.bodies["POST chat"]!!.toString().let { Regex("\"body\":\"([^\"]*)\"").find(it)!!.groupValues[1] })

            val anna = app.server.users.all.first { it.phone == AppScreens.SEED_PHONE }
            app.server.chat.answer(anna)
            app.settle(answer)
            val chat = app.texts()
            assertTrue(chat.toString(), chat.indexOf(greeting) < chat.indexOf("Can I change my order?"))
            assertTrue(chat.toString(), chat.indexOf("Can I change my order?") < chat.indexOf(answer))

            // The answer came while the chat was open: it is read, so the menu shows no badge.
            app.settleUntil { app.server.chat.unread(anna) == 0 }
            assertEquals(0, app.server.chat.unread(anna))
            app.back().settle("chat")
            assertEquals(null, app.texts().let { it.getOrNull(it.indexOf("chat") + 1) }?.toIntOrNull())
        }
    }

    @Test
    fun badgeCountsUnreadAnswersAndClearsOnceRead() {
        AppScreens().use { app ->
            val anna = app.server.users.all.first { it.phone == AppScreens.SEED_PHONE }
            app.signIn().settle("chat")
            app.server.chat.answer(anna)
            app.settle("1")
            assertEquals("1", app.texts().let { it[it.indexOf("chat") + 1] })
            assertEquals(1, app.server.chat.unread(anna))

            app.click("chat").settle(answer)
            assertEquals(0, app.server.chat.unread(anna))
            app.back().settle("chat")
            assertFalse(app.texts().toString(), app.texts().let { it.getOrNull(it.indexOf("chat") + 1) } == "1")
        }
    }

    @Test
    fun aListenerStoppedWhileStartingKeepsNoChannel() {
        AppScreens().use { app ->
            app.signIn().settle("chat")
            val channel = app.server.pusher.userChannel(app.anna())!!
            val listener = (FeatureRegistry.providers[EventListener::class.java]!!.get() as EventListener).listeners.single { it is PresenceNotifier }
            fun subscribers() = app.server.pusher.channels[channel].orEmpty().size
            // The chat listener subscribes the user's channel beside the order listeners; stopped, it leaves.
            app.settleUntil(3_000) { false }
            val started = subscribers()
            listener.dispose()
            app.settleUntil { subscribers() < started }
            val stopped = subscribers()
            // The server holds the unread count while the listener starts, and the listener stops.
            synchronized(app.server) {
                listener.onEvent()
                Thread.sleep(500)
                listener.dispose()
            }
            app.settleUntil(3_000) { subscribers() > stopped }
            assertEquals(stopped, subscribers())
        }
    }

    @Test
    fun photoFromTheGalleryIsSentAsAnAttachment() {
        AppScreens().use { app ->
            val photo = CameraTest.photo()
            app.openCamera().grantCamera().settle(CameraTest.GALLERY).click(CameraTest.GALLERY).settle()
            val activity = app.controller.get()
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            app.settle("Send").click("Send").settle("Attach")
            app.settle()
            assertTrue(app.descriptions().toString(), "Photo in the chat" in app.descriptions())
            val sent = app.server.chat.messages(app.anna()).last()
            assertEquals(false, sent.fromSupport)
            assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), Base64.getDecoder().decode(sent.image!!).copyOf(2))
        }
    }

    @Test
    fun emptyMessageIsNotSent() {
        AppScreens().use { app ->
            app.signIn().click("chat").settle(greeting)
            app.click("Send").settle()
            assertFalse(app.server.requests.toString(), "POST chat" in app.server.requests)
            assertEquals(1, app.texts().count { it == greeting })
        }
    }
}
