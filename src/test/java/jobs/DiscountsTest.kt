package jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens

/**
 * J11: in the basket, the seed's promo code ("Promo code", `users/me/promocode`) takes 20% off the
 * breakfasts, and paying with bonuses (`user/accumulate_bonuses`) writes off up to half of the
 * rest; the sums are the server's, the basket lists the discounts and the bonuses written off, and
 * the placed order writes the bonuses off. The payment
 * methods' company discount (`company_discounts/{id}/apply`) takes its 10% off, and the
 * SberSpasibo switch (`user/sber_spasibo_loyalty`) is kept by the server. An unknown promo code is
 * refused with the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class DiscountsTest {

    private fun AppScreens.basketOfTwoSyrniki() = signIn().settle("Syrniki with sour cream")
        .click("290 ₽").settle("Price 389").click("290 ₽").settle("Price 679")
        .click("Price 679").settle("Place the order")

    private val AppScreens.user get() = server.users.all.single { it.phone == AppScreens.SEED_PHONE }

    @Test
    fun aPromoCodeAndBonusesLowerTheSum() {
        AppScreens().use { app ->
            app.basketOfTwoSyrniki().click("Promo code").settle("Apply")
            app.type("BREAKFAST20").settle().click("Apply").settle("The promo code is applied")
            app.click("Close").settle("To pay 563 ₽")
            assertEquals("BREAKFAST20", app.server.basket.of(app.user).promoCode?.get("code").toString().trim('"'))
            app.toggle(0).settle("To pay 331 ₽")
            assertTrue(app.server.basket.of(app.user).payWithBonuses)
            // The basket shows what lowered the sum: the promo code, its discount, the bonuses.
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Breakfast week", "BREAKFAST20", "Discount −116 ₽", "Bonuses written off −232 ₽")))

            app.click("Place the order").settle("New card")
                .type("4111 1111 1111 1111", 0).type("1230", 1).type("123", 2).type("ANNA IVANOVA", 3).settle()
                .click("Pay 331 ₽").settle("Confirm the payment with your bank")
            val order = app.server.orders.all.single()
            assertEquals(331, order.amount)
            assertEquals(232, order.bonuses)
            assertEquals(68, app.user.bonuses)
        }
    }

    @Test
    fun theCompanyDiscountAndSberSpasiboAreKept() {
        AppScreens().use { app ->
            app.basketOfTwoSyrniki().click("Payment: New card").settle("Fastrun staff")
            app.toggle(0).settle().click("Close").settle("To pay 621 ₽")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Fastrun staff", "Discount −58 ₽")))
            assertEquals("staff", app.server.basket.of(app.user).companyDiscount?.get("id").toString().trim('"'))
            app.toggle(1).settle()
            assertTrue(app.server.basket.of(app.user).sberSpasibo)
            assertTrue(app.server.requests.toString(), app.server.requests.containsAll(listOf("PUT company_discounts/staff/apply", "POST user/sber_spasibo_loyalty")))
        }
    }

    @Test
    fun anUnknownPromoCodeIsRefused() {
        AppScreens().use { app ->
            app.basketOfTwoSyrniki().click("Promo code").settle("Apply")
            app.type("NOPE").settle().click("Apply").settle("Unknown promo code")
            assertTrue(app.texts().toString(), "The promo code is applied" !in app.texts())
            app.click("Close").settle("To pay 679 ₽")
            assertEquals(null, app.server.basket.of(app.user).promoCode)
        }
    }
}
