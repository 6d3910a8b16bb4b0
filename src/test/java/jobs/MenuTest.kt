package jobs

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens
import start.AppScreens.Companion.START_BUTTON

/**
 * J3: the menu home shows every category of the server's seed with its dishes as the user scrolls
 * down, and a tab of the header's category bar moves the list back to its category; a closed
 * kitchen says so.
 */
@RunWith(RobolectricTestRunner::class)
class MenuTest {

    private fun AppScreens.openMenu() = launch().settle(START_BUTTON).click(START_BUTTON).settle(FIRST_DISH)

    @Test
    fun menuShowsTheSeedsCategoriesAndTheBarMovesTheList() {
        AppScreens().use { app ->
            app.openMenu()
            val seen = app.texts().toMutableSet()
            repeat(6) { seen += app.swipe(0f, -0.5f).settle().texts() }
            val seed = listOf("Breakfasts", FIRST_DISH, "Oatmeal with berries", "Soups", "Borscht", "Chicken noodle soup", "Mains", "Beef stroganoff")
            assertTrue(seen.toString(), seen.containsAll(seed))
            assertFalse(app.texts().toString(), FIRST_DISH in app.texts())
            // At the end of the menu the header's bar leads back to the first category.
            app.click("Breakfasts").settle(FIRST_DISH)
            val shown = app.texts()
            assertTrue(shown.toString(), FIRST_DISH in shown && "Beef stroganoff" !in shown)
            assertTrue(app.server.requests.toString(), "GET menu" in app.server.requests)
        }
    }

    @Test
    fun closedKitchenSaysSo() {
        AppScreens().use { app ->
            app.server.menu.kitchenActive(false)
            app.openMenu().settle(CLOSED)
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf(CLOSED, "We cook from 9:00 to 23:00; order then")))
        }
    }

    companion object {
        const val FIRST_DISH = "Syrniki with sour cream"
        const val CLOSED = "The kitchen is closed"
    }
}
