package jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens

/**
 * J9: a new card pays through 3-D Secure (the bank's page waits, unpaid, until the run confirms
 * the payment); the gateway then keeps the card under a token, which the app stores. The next
 * order's payment methods ("payments_list") offer the saved card; chosen, it pays by its token,
 * again through 3-D Secure. A card number that fails the form's check, or an expired card, keeps the
 * pay button off.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {

    private fun AppScreens.basketOfTwoSyrniki() = click("290 ₽").settle("Price 389").click("290 ₽").settle("Price 679")
        .click("Price 679").settle("Place the order")

    @Test
    fun aSavedCardPaysTheNextOrder() {
        AppScreens().use { app ->
            app.signIn().settle("Syrniki with sour cream")
            app.basketOfTwoSyrniki().click("Place the order").settle("New card")
                .type("4111 1111 1111 1111", 0).type("1230", 1).type("123", 2).type("ANNA IVANOVA", 3).settle()
                .click("Pay 679 ₽").settle("Confirm the payment with your bank")
            app.server.orders.confirmPayment(1)
            app.browse().settle("Order № 1")
            val card = app.server.orders.cards.single()

            app.back().settle("Search for dishes").swipe(0f, -0.5f).settle("Syrniki with sour cream")
            app.basketOfTwoSyrniki().click("Payment: New card").settle("Payment methods")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Card 1111", "✓ New card")))
            app.click("Card 1111").settle("✓ Card 1111").click("Close").settle("Payment: Card 1111")
            app.click("Place the order").settle("Confirm the payment with your bank")
            val order = app.server.orders.byId(2)
            assertEquals(card, order.card)
            assertEquals(card.token, app.server.bodies["POST orders"]!!.toString().substringAfter("\"token\":\"").substringBefore('"'))
            app.browse()
            assertFalse(order.paid)
            app.server.orders.confirmPayment(2)
            app.browse().settle("Order № 2")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Paid", "Price 679")))
            assertTrue(order.paid)
        }
    }

    @Test
    fun aCardNumberThatFailsTheCheckCannotPay() {
        AppScreens().use { app ->
            app.signIn().settle("Syrniki with sour cream")
            app.basketOfTwoSyrniki().click("Place the order").settle("New card")
                .type("4111 1111 1111", 0).type("1230", 1).type("123", 2).type("ANNA IVANOVA", 3).settle("Check the number")
            assertFalse(app.enabled("Pay 679 ₽"))
            app.type("4111 1111 1111 1111", 0).settle()
            assertTrue(app.enabled("Pay 679 ₽"))
            assertTrue(app.server.requests.toString(), "POST orders" !in app.server.requests)
        }
    }

    @Test
    fun anExpiredCardCannotPay() {
        AppScreens().use { app ->
            app.signIn().settle("Syrniki with sour cream")
            app.basketOfTwoSyrniki().click("Place the order").settle("New card")
                .type("4111 1111 1111 1111", 0).type("0120", 1).type("123", 2).type("ANNA IVANOVA", 3).settle()
            assertFalse(app.enabled("Pay 679 ₽"))
            assertTrue(app.server.requests.toString(), "POST orders" !in app.server.requests)
        }
    }
}
