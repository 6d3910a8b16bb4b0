package jobs

import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens

/**
 * J14: the menu's address line opens the saved addresses from the server (`addresses`); a tap on
 * one shows its door details, whose "leave at the door" switch is saved at once
 * (`addresses/{id}/update_near_door`); choosing another address (`addresses/{id}/set_actual`) makes
 * it the menu's. Without addresses the list says so.
 */
@RunWith(RobolectricTestRunner::class)
class SavedAddressesTest {

    private fun AppScreens.seedUser() = server.users.all.single { it.phone == AppScreens.SEED_PHONE }

    private fun AppScreens.saved(address: String) =
        server.addresses.byUser.getValue(seedUser().id).single { it.getValue("address").jsonPrimitive.content == address }

    @Test
    fun listShowsDetailsAndChoosesTheMenusAddress() {
        AppScreens().use { app ->
            app.signIn()
            // The user saved a second address on another device.
            app.server.addresses.save(app.seedUser().id, "Sadovaya, 10", 55.7774, 37.6031, actual = false)
            app.click("Delivery address").settle("Sadovaya, 10")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("My addresses", "Lesnaya, 5", "Sadovaya, 10")))
            app.click("Lesnaya, 5").settle("Entrance")
            // The details of the seed's address: entrance, intercom, floor, apartment, comment.
            assertEquals(listOf("2", "12", "4", "12", ""), app.fields())
            app.toggle(0).settle()
            assertEquals("true", app.saved("Lesnaya, 5").getValue("near_door").toString())
            assertTrue(app.server.requests.toString(), "PUT addresses/31/update_near_door" in app.server.requests)
            app.click("<").settle("My addresses")
            app.clickDescription("Deliver to Sadovaya, 10").settle()
            assertEquals("true", app.saved("Sadovaya, 10").getValue("actual").toString())
            assertEquals("false", app.saved("Lesnaya, 5").getValue("actual").toString())
            app.click("Done").settle("Search for dishes")
            assertTrue(app.texts().toString(), "Sadovaya, 10" in app.texts())
        }
    }

    @Test
    fun streetAbbreviationInTheMiddleKeepsTheSpace() {
        AppScreens().use { app ->
            app.signIn()
            // An address saved on another device in the geocoder's long form.
            app.server.addresses.save(app.seedUser().id, "Москва, ул Садовая, д 10", 55.7774, 37.6031, actual = false)
            app.click("Delivery address").settle("Садовая")
            assertTrue(app.texts().toString(), "Москва, Садовая, 10" in app.texts())
        }
    }

    @Test
    fun emptyListShowsItsEmptyState() {
        AppScreens().use { app ->
            app.signIn().click("Delivery address").settle("Lesnaya, 5")
            app.click("Lesnaya, 5").settle("Delete address").click("Delete address").settle("You have no saved addresses yet")
            assertTrue(app.server.addresses.byUser.getValue(app.seedUser().id).isEmpty())
            assertTrue(app.server.requests.toString(), "DELETE addresses/31" in app.server.requests)
        }
    }
}
