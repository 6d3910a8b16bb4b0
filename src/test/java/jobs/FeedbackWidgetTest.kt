package jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens

/**
 * J21: after a delivered order (placed through the checkout, moved on by the kitchen) the menu asks
 * for its feedback (`feedback/last`) in the form the server's answer names: the menu's widget (the
 * order's number and dishes, a like, a dislike, a close) or, for the new widget, the feedback and
 * tips popup. A like is sent from the widget (`feedback/{id}/like`, source old_widget) and the
 * widget goes; the popup's dislike is sent (`orders/{id}/feedback/dislike`, source new_widget) and
 * goes on to the negative feedback (J22).
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackWidgetTest {

    @Test
    fun theWidgetSendsALike() {
        AppScreens().use { app ->
            val orderId = app.signIn().placeDeliveredOrder()
            app.settle("How was order № $orderId?")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("How was order № $orderId?", "Syrniki with sour cream", "👍 Like", "👎 Dislike")))
            app.click("👍 Like").settle()
            val entry = app.server.feedback.entries.single { it.order.id == orderId }
            assertEquals("liked", entry.status)
            assertEquals("old_widget", entry.source)
            assertTrue(app.server.requests.contains("POST feedback/${entry.id}/like"))
            assertFalse(app.texts().toString(), app.texts().any { it.startsWith("How was order") })
        }
    }

    @Test
    fun theNewWidgetAsksInThePopup() {
        AppScreens().use { app ->
            app.server.feedback.showNewWidget(true)
            val orderId = app.signIn().placeDeliveredOrder()
            app.settle("How was your order № $orderId?")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("How was your order № $orderId?", "Like", "Dislike", "Send")))
            assertFalse(app.enabled("Send"))
            app.click("Dislike").settle("✓ Dislike").click("Send").settle("What went wrong?")
            val entry = app.server.feedback.entries.single { it.order.id == orderId }
            assertEquals("disliked", entry.status)
            assertEquals("new_widget", entry.source)
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("What went wrong?", "The dishes were cold", "The courier was late")))
        }
    }
}
