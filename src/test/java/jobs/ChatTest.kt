package jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens

/**
 * J26: the menu's "chat" opens the support chat with its history from the server; a typed message
 * is sent, and support's answer (the server's next support text, sent over Pusher) appears. The
 * chat button's badge counts support's unread messages and clears once the chat is read. An empty
 * message is not sent.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    private val greeting = "Hello! Write to us about your order, a dish or the delivery, and we will answer here"
    private val answer = "Thank you for writing! We have your message and are looking into it"

    @Test
    fun typedMessageIsSentAndSupportAnswers() {
        AppScreens().use { app ->
            app.signIn().click("chat").settle(greeting)
            app.type("Can I change my order?").click("Send").settle("Can I change my order?")
            assertEquals("Can I change my order?", app.server.bodies["POST chat"]!!.toString().let { Regex("\"body\":\"([^\"]*)\"").find(it)!!.groupValues[1] })

            app.server.chat.answer(app.server.users.all.first { it.phone == AppScreens.SEED_PHONE })
            app.settle(answer)
            val chat = app.texts()
            assertTrue(chat.toString(), chat.indexOf(greeting) < chat.indexOf("Can I change my order?"))
            assertTrue(chat.toString(), chat.indexOf("Can I change my order?") < chat.indexOf(answer))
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
    fun emptyMessageIsNotSent() {
        AppScreens().use { app ->
            app.signIn().click("chat").settle(greeting)
            app.click("Send").settle()
            assertFalse(app.server.requests.toString(), "POST chat" in app.server.requests)
            assertEquals(1, app.texts().count { it == greeting })
        }
    }
}
