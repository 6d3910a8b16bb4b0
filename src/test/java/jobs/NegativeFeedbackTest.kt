package jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens

/**
 * J22: a dislike of a delivered order's feedback (J21) opens the negative feedback with the
 * server's question (its reasons); the reasons chosen and a comment are sent
 * (`questions/{q}/answers/{a}`), and a reason about the dishes leads on to their rating
 * (`orders/{id}/dishes_rate`): each dish's rate and comment are saved, and the summary reaches the
 * support chat (`chat`). Sending needs a reason or a comment.
 */
@RunWith(RobolectricTestRunner::class)
class NegativeFeedbackTest {

    @Test
    fun theReasonsAndTheDishesRatingAreSent() {
        AppScreens().use { app ->
            val orderId = app.signIn().placeDeliveredOrder()
            app.settle("👎 Dislike").click("👎 Dislike").settle("What went wrong?")
            app.toggle(0).type("cold syrniki").settle().click("Send").settle("1 of 1")
            val answer = app.server.surveys.answers.last()
            assertEquals(listOf("cold"), answer.reasons)
            assertEquals("cold syrniki", answer.comment)
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("1 of 1", "Syrniki with sour cream", "Done")))
            app.clickDescription("Rate 2").type("Too cold").settle("[2]").click("Done").settle("Search for dishes")
            val rate = app.server.feedback.dishRates.single()
            assertEquals(listOf(orderId, 2, "Too cold"), listOf(rate.orderId, rate.rate, rate.comment))
            app.settleUntil { app.server.requests.contains("POST chat") }
            val anna = app.server.users.all.single { it.phone == AppScreens.SEED_PHONE }
            val text = app.server.chat.messages(anna).last().body
            assertTrue(text, text.startsWith("Order №$orderId.\nThe dishes were cold.\nCold syrniki."))
            assertTrue(text, text.contains("Too cold"))
        }
    }

    @Test
    fun aDoubleTapOnSendSendsOnce() {
        AppScreens().use { app ->
            app.signIn().placeDeliveredOrder()
            app.settle("👎 Dislike").click("👎 Dislike").settle("What went wrong?")
            app.toggle(0).settle().click("Send").click("Send").settle("1 of 1").settle()
            assertEquals(1, app.server.surveys.answers.size)
            // The dishes' rating keeps the summary for the chat until it is done.
            assertFalse(app.server.requests.toString(), "POST chat" in app.server.requests)
        }
    }

    @Test
    fun nothingIsSentWithoutAReasonOrAComment() {
        AppScreens().use { app ->
            app.signIn().placeDeliveredOrder()
            app.settle("👎 Dislike").click("👎 Dislike").settle("What went wrong?")
            assertFalse(app.enabled("Send"))
            app.toggle(0).settle()
            assertTrue(app.enabled("Send"))
            app.toggle(0).settle()
            assertFalse(app.enabled("Send"))
            assertFalse(app.server.requests.any { it.startsWith("PUT questions/") })
        }
    }
}
