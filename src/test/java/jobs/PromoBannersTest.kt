package jobs

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppScreens

/**
 * J30: the promo banners the server has for the menu show on it; a tap on a banner opens its
 * link, and its button copies its promo code.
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

    companion object {
        const val DESCRIPTION = "Syrniki and oatmeal at a lower price until Sunday"
    }
}
