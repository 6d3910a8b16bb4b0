package jobs

import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppScreens

/**
 * J13: from the menu's address line, the saved addresses' "Add address" opens the map; the typed
 * street brings the suggestion service's matches, a chosen house is placed by the geocoder (the
 * map's camera moves to it) and checked against the kitchens' zones (`addresses/check`); "Deliver
 * here" saves it (`addresses`) and the menu's address line shows it. An address outside every zone
 * offers "Notify me" (`addresses/notify`), which the server records.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryMapTest {

    private fun AppScreens.openMap() =
        signIn().click("Delivery address").settle("Add address").click("Add address").settle("Street and house")

    @Test
    fun chosenAddressInTheZoneIsSavedAndShownOnTheMenu() {
        AppScreens().use { app ->
            app.openMap().type("Sad").settle("Sadovaya, 3")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Sadovaya", "Sadovaya, 3", "Sadovaya, 10")))
            assertTrue(app.server.suggestions.queries.toString(), "Sad" in app.server.suggestions.queries)
            app.click("Sadovaya, 3").settle("Deliver here")
            assertTrue(app.texts().toString(), "Delivery in 40 min" in app.texts())
            // The geocoder placed the house, and the map's camera went there.
            assertTrue(app.server.geocoder.requests.toString(), app.server.geocoder.requests.any { it.endsWith("Sadovaya, 3") })
            val target = app.view(MapView::class.java)!!.map.cameraPosition.target
            assertEquals(55.7762, target.latitude, 1e-6)
            assertEquals(37.5954, target.longitude, 1e-6)
            assertTrue(app.server.requests.toString(), "GET addresses/check" in app.server.requests)
            app.click("Deliver here").settle("Search for dishes")
            assertTrue(app.texts().toString(), "Sadovaya, 3" in app.texts())
            val user = app.server.users.all.single { it.phone == AppScreens.SEED_PHONE }
            val saved = app.server.addresses.byUser.getValue(user.id).single { it["address"].toString() == "\"Sadovaya, 3\"" }
            assertEquals("true", saved["actual"].toString())
            assertEquals("7", saved["kitchen_id"].toString())
        }
    }

    @Test
    fun addressOutsideEveryZoneOffersNotifyMe() {
        AppScreens().use { app ->
            app.openMap().type("Lesop").settle("Lesoparkovaya, 12").click("Lesoparkovaya, 12").settle("Notify me")
            assertTrue(app.texts().toString(), "No kitchen delivers here yet" in app.texts())
            app.click("Notify me").settle("We will let you know when we deliver here")
            val request = app.server.addresses.notifyRequests.single()
            assertEquals("Lesoparkovaya, 12", request.address)
            assertEquals(55.6210, request.latitude, 1e-6)
            // Asking again only says it was asked already.
            app.click("Notify me").settle("You have already asked us to let you know")
            assertEquals(1, app.server.addresses.notifyRequests.size)
            assertTrue(app.server.addresses.byUser.values.flatten().none { it["address"].toString().contains("Lesoparkovaya") })
        }
    }
}
