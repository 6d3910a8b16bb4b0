package jobs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens
import start.AppScreens.Companion.START_BUTTON

/**
 * J32: the menu's delivery hint (the basket's paid_delivery, whose hint links to a page at an
 * address the server gives) opens that page as the question-and-answer screen: the server's
 * title, text and table of the delivery terms.
 */
@RunWith(RobolectricTestRunner::class)
class InfoPageTest {

    @Test
    fun deliveryHintOpensTheServersPage() {
        AppScreens().use { app ->
            app.launch().settle(START_BUTTON).click(START_BUTTON).settle(HINT).click(HINT).settle("Order sum")
            assertEquals(
                listOf(
                    "Delivery", "We deliver from the kitchen nearest to you within its zone; the price depends on the order's sum.",
                    "Order sum", "Delivery", "Under 850 ₽", "99 ₽", "From 850 ₽", "Free",
                ),
                app.texts(),
            )
            assertEquals(listOf("delivery"), app.server.info.pagesAsked)
            app.back().settle(HINT)
        }
    }

    companion object {
        const val HINT = "850 ₽ more for free delivery"
    }
}
