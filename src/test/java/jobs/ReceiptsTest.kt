package jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens

/**
 * J18: a delivered order's details (from the profile's orders list) open its receipts
 * (OrderReceiptRoute, app.receipt.ReceiptScreen over ReceiptsViewModel, `orders/{id}/receipts`):
 * the payment's receipt the server computed from the order, with the kitchen's company and INN,
 * the fiscal fields, the dishes with their counts and prices, the delivery and the total.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptsTest {

    @Test
    fun aDeliveredOrderShowsItsReceipt() {
        AppScreens().use { app ->
            val order = app.placeOrder()
            repeat(4) { app.server.orders.advance(order.id) }
            app.openOrders(1).click("Order 1").settle("Receipts").click("Receipts").settle("Total")
            val texts = app.texts()
            assertTrue(texts.toString(), texts.containsAll(listOf("Payment", "Fast Run Kitchen LLC", "ИНН 7704123456", "Fiscal document", "10",
                "Fiscal sign", "3000079190", "Syrniki with sour cream", "x2", "580 ₽", "Delivery", "99 ₽", "Total", "679 ₽")))
            assertTrue(app.server.requests.toString(), "GET orders/1/receipts" in app.server.requests)
        }
    }
}
