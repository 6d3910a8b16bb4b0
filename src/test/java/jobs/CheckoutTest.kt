package jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens

/**
 * J8: the basket offers the dishes that go well with its own (`menu_checkout`); "Place the order" with the basket's payment method (a new card): the
 * server's `orders` makes the order of the basket (its dishes, the sum with delivery, the user's
 * address) and empties the basket; the order stays unpaid through the 3-D Secure step until the
 * card holder confirms it at the bank (`server.orders.confirmPayment`), then the app shows the
 * placed order (`orders/{id}`). A basket under the kitchen's minimum sum of dishes is refused with
 * the server's message, and no order is made.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    private fun AppScreens.payWithNewCard(sum: Int) = click("Place the order").settle("New card")
        .type("4111 1111 1111 1111", 0).type("1230", 1).type("123", 2).type("ANNA IVANOVA", 3).settle()
        .click("Pay $sum ₽")

    @Test
    fun theBasketBecomesThePlacedOrder() {
        AppScreens().use { app ->
            app.signIn().settle("Syrniki with sour cream")
            app.click("290 ₽").settle("Price 389").click("290 ₽").settle("Price 679")
            app.click("Price 679").settle("Place the order")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Add to your order", "Oatmeal with berries", "+ 190 ₽", "Delivery to Lesnaya, 5", "To pay 679 ₽")))
            app.payWithNewCard(679).settle("Confirm the payment with your bank")
            val user = app.server.users.all.single { it.phone == AppScreens.SEED_PHONE }
            val order = app.server.orders.all.single()
            assertEquals(listOf(1101 to 2), order.lines.map { it.itemId to it.count })
            assertEquals(679, order.amount)
            assertEquals("Lesnaya, 5", order.address?.get("address").toString().trim('"'))
            assertTrue(app.server.basket.of(user).lines.isEmpty())

            app.browse()
            assertFalse(order.paid)
            assertTrue(app.texts().toString(), "Confirm the payment with your bank" in app.texts())
            app.server.orders.confirmPayment(order.id)
            app.browse().settle("Order № 1")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Paid", "Lesnaya, 5", "Price 679")))
            assertTrue(order.paid)
            assertEquals("payed", order.status)
            assertTrue(app.server.requests.toString(), app.server.requests.containsAll(listOf("POST orders", "GET orders/1")))
        }
    }

    @Test
    fun aBasketUnderTheMinimumIsRefused() {
        AppScreens().use { app ->
            app.signIn().settle("Syrniki with sour cream")
            app.click("190 ₽").settle("Price 289").click("Price 289").settle("Place the order")
            app.payWithNewCard(289).settle("The minimum order is 500 ₽ of dishes")
            assertTrue(app.server.orders.all.isEmpty())
            val user = app.server.users.all.single { it.phone == AppScreens.SEED_PHONE }
            assertEquals(listOf(1102 to 1), app.server.basket.of(user).lines.map { it.itemId to it.count })
        }
    }
}
