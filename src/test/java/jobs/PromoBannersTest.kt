package jobs

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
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
 * J30: the promo banners the server has for the menu show on it; a tap on a banner opens its
 * link, and its button copies its promo code. The basket's one-ruble promo
 * (`one_ruble_promos/active`) shows once the basket reaches its minimum, and its button adds the
 * promo's dish, which the server then sells for 1 ₽.
 */
@RunWith(RobolectricTestRunner::class)
class PromoBannersTest {

    @Test
    fun bannerOpensItsLinkAndItsButtonCopiesTheCode() {
        AppScreens().use { app ->
            app.signIn().settle(DESCRIPTION)
            app.click(DESCRIPTION).settle()
            val opened = shadowOf(app.controller.get()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://fastrunkitchen.example/promos/breakfast-week", opened.dataString)
            app.reveal("BREAKFAST20").click("BREAKFAST20").settle("Promocode copied")
            val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals("BREAKFAST20", clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertTrue(app.server.requests.toString(), "GET marketing/promos" in app.server.requests)
        }
    }

    @Test
    fun theBasketsOneRublePromoShowsFromItsMinimumAndAddsItsDish() {
        AppScreens().use { app ->
            app.signIn().settle("Syrniki with sour cream")
            app.click("290 ₽").settle("Price 389")
            app.click("Price 389").settle("Place the order")
            assertFalse(app.texts().toString(), "Kitchen socks for 1 ₽" in app.texts())
            app.click("+", 0).settle("Kitchen socks for 1 ₽")
            app.click("Add for 1 ₽").settle("To pay 680 ₽")
            assertTrue(app.texts().toString(), "Kitchen socks" in app.texts() && "Kitchen socks for 1 ₽" !in app.texts())
            val user = app.server.users.all.single { it.phone == AppScreens.SEED_PHONE }
            assertEquals(listOf(1101 to 2, 1303 to 1), app.server.basket.of(user).lines.map { it.itemId to it.count })
            assertTrue(app.server.requests.toString(), "GET one_ruble_promos/active" in app.server.requests)
        }
    }

    companion object {
        const val DESCRIPTION = "Syrniki and oatmeal at a lower price until Sunday"
    }
}
