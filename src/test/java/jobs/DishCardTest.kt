package jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens
import start.AppScreens.Companion.START_BUTTON

/**
 * J5: a tap on a dish of the menu opens its card (title, description, weight, nutrition, cooking
 * time, ingredients and price from the server's dish cards, the recommendations from the server's
 * `recommendations/{id}`); a swipe pages to the next dish. A combo shows its parts
 * (`meta_items/{id}/custom_items`) and the composition the server computes for the chosen ones
 * (`meta_items/{id}/ingredients_info`).
 */
@RunWith(RobolectricTestRunner::class)
class DishCardTest {

    private fun AppScreens.openMenu() = launch().settle(START_BUTTON).click(START_BUTTON).settle("Syrniki with sour cream")

    @Test
    fun dishCardShowsTheDishAndPagesToTheNext() {
        AppScreens().use { app ->
            app.openMenu().click("Syrniki with sour cream").settle("Goes well with")
            val card = app.texts()
            assertTrue(card.toString(), card.containsAll(listOf(
                "Syrniki with sour cream", "Cottage cheese pancakes", "220 g", "410 kcal",
                "Protein 24 g, fat 18 g, carbs 38 g", "Cooked in 15 min", "cottage cheese, egg, flour, sour cream",
                "Goes well with", "Oatmeal with berries", "290 ₽",
            )))
            assertTrue(app.server.requests.toString(), "GET recommendations/501" in app.server.requests)
            assertTrue(app.server.requests.toString(), "GET pictures/dish/1101.png" in app.server.requests)
            app.swipe(-0.45f, 0f).settle("Oat porridge on milk")
            val next = app.texts()
            assertTrue(next.toString(), next.containsAll(listOf("Oatmeal with berries", "300 g", "Cooked in 10 min", "190 ₽")))
            assertTrue(app.server.requests.toString(), "GET recommendations/502" in app.server.requests)
        }
    }

    @Test
    fun comboShowsItsParts() {
        AppScreens().use { app ->
            app.openMenu()
            repeat(6) { if ("Lunch combo" !in app.texts()) app.swipe(0f, -0.5f).settle() }
            app.click("Lunch combo").settle("730 g")
            val card = app.texts()
            assertTrue(card.toString(), card.containsAll(listOf(
                "In the combo", "Soup", "Borscht", "Chicken noodle soup", "Main", "Beef stroganoff",
                "Borscht: beetroot, beef, cabbage, potato; Beef stroganoff: beef, cream, mushrooms, potato", "590 ₽",
            )))
            assertTrue(app.server.requests.toString(), "GET meta_items/702/custom_items" in app.server.requests)
            assertEquals(listOf(601, 701), app.server.dishes.chosen[702])
        }
    }
}
