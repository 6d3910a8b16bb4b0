package jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens
import start.AppScreens.Companion.START_BUTTON

/**
 * J6: the menu's search field opens the dish search; a typed name is sent to the server's
 * `search`, which matches it against the seed's dishes, and the dishes found show with their
 * prices (a found dish opens its card). A search that finds nothing shows the search's empty state.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private fun AppScreens.openSearch() =
        launch().settle(START_BUTTON).click(START_BUTTON).settle(SEARCH_FIELD).click(SEARCH_FIELD).settle(SEARCH_FIELD)

    @Test
    fun typedNameShowsTheMatchingDishes() {
        AppScreens().use { app ->
            app.openSearch().type("beef").settle("Beef stroganoff")
            val found = app.texts()
            assertTrue(found.toString(), found.containsAll(listOf("Borscht", "340 ₽", "Beef stroganoff", "520 ₽")))
            assertFalse(found.toString(), "Syrniki with sour cream" in found)
            assertEquals(listOf("beef"), app.server.dishes.queries)
            app.click("Beef stroganoff").settle("Beef in cream sauce with mash")
            assertTrue(app.texts().toString(), "Beef in cream sauce with mash" in app.texts())
        }
    }

    @Test
    fun searchWithNoMatchShowsTheEmptyState() {
        AppScreens().use { app ->
            app.openSearch().type("pizza").settle("Nothing found")
            assertEquals(listOf("\uD83D\uDE15", "Nothing found for “pizza”"), app.texts())
            assertEquals(listOf("pizza"), app.server.dishes.queries)
        }
    }

    companion object {
        const val SEARCH_FIELD = "Search for dishes"
    }
}
