package jobs

import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppScreens

/**
 * J10: with the Sberbank app on the device, the payment methods offer SberPay; the order placed
 * with it gets the bank's invoice (`orders`), which the app hands to the Sberbank app through its
 * `sberpay://invoicing` intent; back from it, the app shows the order, waiting for payment: the
 * order stays unpaid until the bank confirms it (`server.orders.confirmPayment`). Without the
 * bank's app SberPay is not offered.
 */
@RunWith(RobolectricTestRunner::class)
class SberPayTest {

    private fun AppScreens.openPaymentMethods() = signIn().settle("Syrniki with sour cream")
        .click("290 ₽").settle("Price 389").click("290 ₽").settle("Price 679")
        .click("Price 679").settle("Place the order").click("Payment: New card").settle("Payment methods")

    @Test
    fun sberPayHandsTheInvoiceToTheBanksApp() {
        AppScreens().use { app ->
            shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "ru.sberbankmobile" })
            app.openPaymentMethods().click("Sber pay").settle("✓ Sber pay").click("Close").settle("Payment: SberPay")
            app.click("Place the order").settle()
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals("sberpay", intent.data!!.scheme)
            assertEquals("app2App", intent.data!!.getQueryParameter("operationType"))
            val order = app.server.orders.byInvoice(intent.data!!.getQueryParameter("bankInvoiceId")!!)
            assertEquals(679, order.amount)
            assertFalse(order.paid)

            app.awayAndBack().settle("Order № 1")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Waiting for payment", "Price 679")))
            assertFalse(order.paid)
            app.server.orders.confirmPayment(order.id)
            assertTrue(order.paid)
            assertEquals("payed", order.status)
        }
    }

    @Test
    fun withoutTheBanksAppSberPayIsNotOffered() {
        AppScreens().use { app ->
            app.openPaymentMethods()
            assertTrue(app.texts().toString(), "✓ New card" in app.texts() && "Sber pay" !in app.texts())
        }
    }
}
