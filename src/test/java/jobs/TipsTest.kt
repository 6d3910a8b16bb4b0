package jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Orders
import start.AppScreens

/**
 * J20: after delivery the app offers tips. The paid order (J8, its card kept by the gateway) is
 * delivered (`server.orders.advance`); at the next launch the menu reads the order's feedback
 * (`feedback/last`, CatalogViewModel's MenuItemLoader), which asks for the new popup, and opens the tips ("new_tips" over
 * TipsViewModel): a like offers the order's tip amounts and one of the user's own; a chosen tip
 * shows the saved card, and "Send" sends the like (`feedback/{id}/like`) and the tip (`tips`,
 * TipPayment), which waits, unpaid, at the bank's 3-D Secure page until the run confirms it
 * (`server.tips.confirmPayment`); paid, the tips close.
 */
@RunWith(RobolectricTestRunner::class)
class TipsTest {

    /** The user's paid order delivered, and the app launched again: the menu opens the tips. */
    private fun AppScreens.tipsAfterDelivery(): Orders.Order {
        server.feedback.showNewWidget(true)
        val order = placeOrder()
        repeat(4) { server.orders.advance(order.id) }
        launch().settle("Thank you for your order!")
        click("Like").settle("150 ₽")
        return order
    }

    @Test
    fun aChosenTipIsPaidWithTheSavedCard() {
        AppScreens().use { app ->
            val order = app.tipsAfterDelivery()
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("How was your order № ${order.id}?", "50 ₽", "150 ₽", "Your sum")))

            app.click("150 ₽").settle("Card 1111").click("Card 1111").settle()
            app.click("Send").settle("Confirm the payment with your bank")
            val tip = app.server.tips.all.single()
            assertEquals(150, tip.amount)
            assertEquals(order.id, tip.orderId)
            assertEquals(app.server.orders.cards.single().token, tip.card?.token)
            assertFalse(tip.paid)
            assertEquals("liked", app.server.feedback.entries.single { it.order === order }.status)

            app.browse()
            app.server.tips.confirmPayment(tip.id)
            app.browse().settle("Syrniki with sour cream")
            assertTrue(tip.paid)
            assertFalse(app.texts().toString(), "Thank you for your order!" in app.texts())
        }
    }

    /**
     * A tip paid with a new card: "Send" opens the new card screen for the tip (WidgetSaveHandler),
     * whose payment waits, unpaid, at the bank's 3-D Secure page until the run confirms it; paid,
     * the gateway keeps the card and the card screen goes back to the tips, which close.
     */
    @Test
    fun aTipIsPaidWithANewCard() {
        AppScreens().use { app ->
            val order = app.tipsAfterDelivery()
            app.click("50 ₽").settle("New card").click("New card").settle()
            app.click("Send").settle("Pay 50 ₽")
                .type("4111 1111 1111 1111", 0).type("1230", 1).type("123", 2).type("ANNA IVANOVA", 3).settle()
                .click("Pay 50 ₽").settle("Confirm the payment with your bank")
            val tip = app.server.tips.all.single()
            assertEquals(50, tip.amount)
            assertEquals(order.id, tip.orderId)
            assertNull(tip.card)
            assertFalse(tip.paid)

            app.browse()
            app.server.tips.confirmPayment(tip.id)
            app.browse().settle("Syrniki with sour cream")
            assertTrue(tip.paid)
            assertEquals("ANNA IVANOVA", tip.card?.holder)
            assertTrue(tip.card in app.server.orders.cards)
            assertFalse(app.texts().toString(), app.texts().any { it == "Pay 50 ₽" || it == "Thank you for your order!" })
        }
    }

    /** A typed sum the tips can't take (none, as 0 is no tip) pays nothing: only the like is sent. */
    @Test
    fun aZeroSumIsNoTip() {
        AppScreens().use { app ->
            val order = app.tipsAfterDelivery()
            app.type("0", 0).settle()
            assertFalse(app.texts().toString(), "Card 1111" in app.texts())

            app.click("Send").settle("Syrniki with sour cream")
            assertEquals("liked", app.server.feedback.entries.single { it.order === order }.status)
            assertTrue(app.server.tips.all.isEmpty())
            assertFalse(app.server.requests.toString(), "POST tips" in app.server.requests)
        }
    }

    /** A like changed to a dislike sends the dislike alone, which goes on to the negative feedback. */
    @Test
    fun aLikeChangedToADislikeSendsOnlyTheDislike() {
        AppScreens().use { app ->
            val order = app.tipsAfterDelivery()
            app.click("Dislike").settle("✓ Dislike")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Like", "✓ Dislike")))

            app.click("Send").settle("What went wrong?")
            assertEquals("disliked", app.server.feedback.entries.single { it.order === order }.status)
            assertFalse(app.server.requests.toString(), app.server.requests.any { it.endsWith("/like") })
        }
    }
}
