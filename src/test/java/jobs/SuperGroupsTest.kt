package jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens
import start.AppScreens.Companion.START_BUTTON

/**
 * J4: the super group's tile on the menu opens the super-groups screen, which shows the group's
 * categories and their dishes as the server's seed has them; a dish tapped there opens its card.
 */
@RunWith(RobolectricTestRunner::class)
class SuperGroupsTest {

    @Test
    fun tileOpensTheGroupsCategoriesAndDishes() {
        AppScreens().use { app ->
            app.launch().settle(START_BUTTON).click(START_BUTTON).settle(MenuTest.FIRST_DISH)
            // The group shows as a tab of the header's bar and as its tile in the list: the tile opens it.
            app.swipe(0f, -0.4f).settle(GROUP).click(GROUP, index = 1).settle("Borscht")
            val shown = app.texts()
            assertTrue(shown.toString(), shown.containsAll(listOf(GROUP, "Breakfasts", "Soups", MenuTest.FIRST_DISH, "Borscht")))
            assertTrue(shown.toString(), "Beef stroganoff" !in shown)
            assertTrue(app.server.requests.toString(), "GET super_groups/21" in app.server.requests)
            app.click("Borscht").settle("Beetroot soup with beef")
            val card = app.texts()
            assertTrue(card.toString(), card.containsAll(listOf("Borscht", "Beetroot soup with beef", "350 g", "beetroot, beef, cabbage, potato")))
        }
    }

    companion object {
        const val GROUP = "Light and warm"
    }
}
