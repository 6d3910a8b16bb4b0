package jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens

/**
 * J31: a signed-in user's menu shows the discount widget's columns as the server's
 * discount_widget answers them: the seed's promotion, the user's bonuses and the steps the user
 * has done.
 */
@RunWith(RobolectricTestRunner::class)
class DiscountWidgetTest {

    @Test
    fun widgetShowsThePromotionTheUsersBonusesAndSteps() {
        AppScreens().use { app ->
            app.server.users.all.single { it.phone == AppScreens.SEED_PHONE }.bonuses = 1200
            app.signIn().settle("Your bonuses")
            val shown = app.texts()
            assertTrue(shown.toString(), shown.containsAll(listOf("Breakfast week", "-20%", "1200", "✓ Sign in", "✓ Take the welcome bonus", "✓ Collect 1000 bonuses")))
            assertTrue(app.server.requests.toString(), "GET discount_widget" in app.server.requests)
        }
    }
}
