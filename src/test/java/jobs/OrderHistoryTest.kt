package jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens

/**
 * From the menu (scrolled back to its top) to the profile's orders list ("Orders: N").
 */
internal fun AppScreens.openOrders(count: Int): AppScreens {
    repeat(3) { swipe(0f, 0.4f).settle() }
    return click("profile").settle("Orders: $count").click("Orders: $count").settle("Order 1")
}

/**
 * J17: the profile's orders list (`orders_list`, OrdersListScreen over app.orders.OrdersListViewModel,
 * whose pages orders.network.OrderListApi loads from `orders`) shows the user's orders from the
 * server, newest first; a tap opens the order's details.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {

    @Test
    fun theProfileListsTheOrdersNewestFirst() {
        AppScreens().use { app ->
            val first = app.placeOrder()
            repeat(4) { app.server.orders.advance(first.id) }
            app.placeOrder(signedIn = true)
            app.openOrders(1).settle("Order 2")
            val texts = app.texts()
            assertTrue(texts.toString(), texts.indexOf("Order 2") in 0 until texts.indexOf("Order 1"))
            assertEquals(texts.toString(), 2, texts.count { it == "679 ₽" })
            assertTrue(app.server.requests.toString(), "GET orders" in app.server.requests)

            app.click("Order 1").settle("Order № 1")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Delivered", "Syrniki with sour cream × 2")))
            assertTrue(app.server.requests.toString(), "GET orders/1" in app.server.requests)
        }
    }
}
