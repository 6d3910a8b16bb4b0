package jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Orders
import start.AppScreens

/**
 * From the launch to the menu with a paid order, as the user would (J8): signed in, two
 * syrniki into the basket, "Place the order" with a new card, the 3-D Secure step confirmed by
 * the card holder (`server.orders.confirmPayment`), the placed order, back on the menu. Returns the
 * server's order. [signedIn]: the run is on the menu signed in already (another order).
 */
internal fun AppScreens.placeOrder(signedIn: Boolean = false): Orders.Order {
    if (!signedIn) signIn()
    settle("Syrniki with sour cream")
    click("290 ₽").settle("Price 389").click("290 ₽").settle("Price 679")
    click("Price 679").settle("Place the order")
    click("Place the order").settle("New card")
        .type("4111 1111 1111 1111", 0).type("1230", 1).type("123", 2).type("ANNA IVANOVA", 3).settle()
        .click("Pay 679 ₽").settle("Confirm the payment with your bank")
    val order = server.orders.all.last()
    browse()
    server.orders.confirmPayment(order.id)
    browse().settle("Order № ${order.id}")
    back().settle("Paid")
    return order
}

/**
 * J15: after checkout the menu shows the active-order bar (BottomOrderContainerViewModel over
 * OrderTrackingViewModel, `orders/active_orders`) with the order's status, and the cart
 * (app.order.CartViewModel) its card: number, address, delivery time. As the kitchen moves the
 * order on (`server.orders.advance`, here while the bar's order is open) the bar follows the server
 * each time the menu shows again; once delivered while the menu shows (`order-changed` on the
 * user's presence channel), the bar and the card go with no tap.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingTest {

    @Test
    fun theBarFollowsTheOrderUntilDelivered() {
        AppScreens().use { app ->
            val order = app.placeOrder()
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Order № 1", "Lesnaya, 5", "40 min", "Paid")))
            assertTrue(app.server.requests.toString(), "GET orders/active_orders" in app.server.requests)

            app.click("Paid").settle("Order № 1")
            app.server.orders.advance(order.id)
            app.back().settle("Cooking")
            app.click("Cooking").settle("Order № 1")
            app.server.orders.advance(order.id)
            app.server.orders.advance(order.id)
            app.back().settle("On the way")
            assertTrue(app.texts().toString(), "Time 40" in app.texts())

            app.server.orders.advance(order.id)
            app.settleUntil { app.texts().none { it == "On the way" || it == "Order № 1" } }
            assertEquals("delivered", order.status)
            assertFalse(app.texts().toString(), app.texts().any { it == "On the way" || it == "Order № 1" })
        }
    }
}
