package jobs

import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens

/**
 * J19: the kitchen can't cook a dish of the paid order (`server.refunds.refuse`, as the kitchen
 * would); the user's presence channel hears of it (`change-request`, RefundNeedRepository raises the
 * refund need) while the menu shows, and the order's answers tell of it the next time the menu
 * loads its orders (OrderTrackingViewModel); either way the refused dishes' notice opens
 * ("refused_notice_screen" over RefundCoastViewModel, `change_request/{id}`). A replacement picked
 * on the change-dishes screen (ChangeDishesViewModel, `change_request/{id}/available_list`,
 * `change_request/{id}/change`) takes the refused dish's place in the order, which then opens; a
 * refund (`change_request/{id}/refund`) takes it off and lowers the order's sum. The order keeps
 * its status either way.
 */
@RunWith(RobolectricTestRunner::class)
class RefundTest {

    @Test
    fun aReplacementTakesTheRefusedDishsPlace() {
        AppScreens().use { app ->
            val order = app.placeOrder()
            val request = app.server.refunds.refuse(order.id, 1101, 1)
            app.settle("Choose a replacement")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Syrniki with sour cream × 1", "Refund 290 ₽")))

            app.click("Choose a replacement").settle("Borscht").click("Borscht").settle("× 1")
            app.click("Replace").settle("Order № 1")
            val picked = app.server.bodies.getValue("POST change_request/${order.id}/change").jsonObject.getValue("items").jsonArray.map { it.jsonPrimitive.int }
            assertEquals(listOf(1201), picked)
            assertEquals("change", request.answer)
            assertEquals(listOf(1101 to 1, 1201 to 1), order.lines.map { it.itemId to it.count })
            assertEquals(290 + 340, order.dishesSum)
            assertEquals("payed", order.status)

            app.back().settle("Paid")
            assertFalse(app.texts().toString(), "Choose a replacement" in app.texts())
        }
    }

    @Test
    fun aRefundTakesTheRefusedDishOff() {
        AppScreens().use { app ->
            val order = app.placeOrder()
            val paid = order.amount
            app.server.refunds.refuse(order.id, 1101, 1)
            app.click("Paid").settle("Order № 1").back().settle("Refund 290 ₽")

            app.click("Refund 290 ₽").settle("290 ₽ will be returned to your card")
            assertTrue(app.server.requests.toString(), "POST change_request/${order.id}/refund" in app.server.requests)
            assertEquals(paid - 290, order.amount)
            assertEquals(listOf(1101 to 1), order.lines.map { it.itemId to it.count })
            assertEquals("payed", order.status)

            app.click("Close").settle("Paid")
            assertFalse(app.texts().toString(), "Choose a replacement" in app.texts())
        }
    }
}
