package jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens

/**
 * J16: the menu's order bar opens the order's details (OrderDetailsRoute, DetailOrderScreen over
 * app.courier.DetailOrderViewModel, which app.obtatec.OrderScreenProvider builds): its dishes, sum,
 * address and status; the cutlery sets change while the kitchen cooks
 * (`orders/{id}/change_appliances_number`); while a courier brings the order, the courier shows.
 * Cancelling a cooking order cancels it on the server (`orders/{id}/cancel`); a delivered one is
 * refused, and the screen shows the server's refusal.
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {

    @Test
    fun theBarOpensTheOrderItsCutleryAndCourier() {
        AppScreens().use { app ->
            val order = app.placeOrder()
            app.server.orders.advance(order.id)
            app.click("Paid").settle("Cooking")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Order № 1", "Lesnaya, 5", "Syrniki with sour cream × 2", "580 ₽", "Delivery 99 ₽", "Price 679")))
            app.click("Cutlery sets: 0").settle("Save").click("+").settle().click("+").settle().click("Save").settle("Cutlery sets: 2")
            assertEquals(2, order.appliances)
            assertTrue(app.server.requests.toString(), "PUT orders/1/change_appliances_number" in app.server.requests)

            app.back().settle("Cooking")
            app.server.orders.advance(order.id)
            app.server.orders.advance(order.id)
            app.click("Cooking").settle("Courier № 17 is bringing your order")
            assertTrue(app.texts().toString(), "On the way" in app.texts())
            assertFalse(app.texts().toString(), "Cancel the order" in app.texts())

            // Delivered, the order's details (from the profile's orders) show no courier bringing it.
            app.server.orders.advance(order.id)
            app.back().settle().openOrders(1).click("Order 1").settle("Delivered")
            assertFalse(app.texts().toString(), "Courier № 17 is bringing your order" in app.texts())
        }
    }

    @Test
    fun aCookingOrderIsCancelled() {
        AppScreens().use { app ->
            val order = app.placeOrder()
            app.server.orders.advance(order.id)
            app.click("Paid").settle("Cooking").click("Cancel the order").settle("Yes").click("Yes").settle("Canceled")
            assertEquals("canceled", order.status)
            app.back().settle("Syrniki with sour cream")
            assertFalse(app.texts().toString(), app.texts().any { it == "Cooking" || it == "Order № 1" })
        }
    }

    @Test
    fun aDeliveredOrderCannotBeCancelled() {
        AppScreens().use { app ->
            val order = app.placeOrder()
            app.server.orders.advance(order.id)
            app.click("Paid").settle("Cooking")
            repeat(3) { app.server.orders.advance(order.id) }
            app.click("Cancel the order").settle("Yes").click("Yes").settle("A delivered order can't be cancelled")
            assertEquals("delivered", order.status)
            assertTrue(app.server.requests.toString(), "PUT orders/1/cancel" in app.server.requests)
        }
    }
}
