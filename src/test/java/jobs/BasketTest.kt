package jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens

/**
 * J7: dishes go into the basket from the menu (a price button) and from the dish card (its price);
 * the menu's bottom bar shows the sum the server computed (`basket/add_item`). The basket
 * ("bucket") shows the server's basket: a dish's count goes up and down (`basket/remove_item` sets
 * the line's count), a dish is removed, and the cutlery sets change
 * (`basket/update_appliances_number`); the server keeps each user's basket.
 */
@RunWith(RobolectricTestRunner::class)
class BasketTest {

    @Test
    fun dishesGoIntoTheBasketAndItsCountsChange() {
        AppScreens().use { app ->
            app.signIn().settle("Syrniki with sour cream")
            app.click("290 ₽").settle("Price 389")
            app.click("Oatmeal with berries").settle("Goes well with").click("190 ₽").settle()
            app.back().settle("Price 579")
            val user = app.server.users.all.single { it.phone == AppScreens.SEED_PHONE }
            assertEquals(listOf(1101 to 1, 1102 to 1), app.server.basket.of(user).lines.map { it.itemId to it.count })

            app.click("Price 579").settle("Place the order")
            val basket = app.texts()
            assertTrue(basket.toString(), basket.containsAll(listOf("Syrniki with sour cream", "Oatmeal with berries", "Delivery to Lesnaya, 5", "Delivery 99 ₽", "To pay 579 ₽")))
            app.click("+", 0).settle("To pay 869 ₽")
            app.click("−", 1).settle("To pay 679 ₽")
            assertEquals(listOf(1101 to 2), app.server.basket.of(user).lines.map { it.itemId to it.count })
            app.click("+", 1).settle("Appliances: 1")
            assertEquals(1, app.server.basket.of(user).appliances)
            assertTrue(app.server.requests.toString(), app.server.requests.containsAll(listOf("POST basket/add_item", "POST basket/remove_item", "POST basket/update_appliances_number")))
        }
    }
}
