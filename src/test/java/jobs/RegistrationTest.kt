package jobs

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppScreens
import start.AppScreens.Companion.REQUEST_CODE
import start.AppScreens.Companion.START_BUTTON

/**
 * J2: from the menu, "profile" while signed out opens the registration; the phone number asks the
 * server for a code, the code that its SMS gateway sent signs the user in, and a new user saves an
 * address on the map and is shown the welcome bonus, which the server credits.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    private fun storedToken() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("auth_store", Context.MODE_PRIVATE).getString("access", null)

    private fun AppScreens.openRegistration() =
        launch().settle(START_BUTTON).click(START_BUTTON).settle("profile").click("profile").settle(REQUEST_CODE)

    @Test
    fun newUserSignsInAndTakesTheWelcomeBonus() {
        AppScreens().use { app ->
            app.openRegistration().type(PHONE).toggle(0).settle().click(REQUEST_CODE).settle("Resend")
            assertTrue(app.texts().toString(), PHONE in app.texts())
            app.type(app.server.users.lastCode(PHONE)!!).settle("Street and house")
            // A new user has no address yet: the address step's map comes before the welcome bonus.
            app.type("Lesnaya, 9").settle("Lesnaya, 9").click("Lesnaya, 9").settle("Deliver here")
            app.click("Deliver here").settle("Bonuses: 500")
            app.click("Apply").settle("Search for dishes")
            val user = app.server.users.all.single { it.phone == PHONE }
            assertEquals(500, user.bonuses)
            assertEquals(user.token, storedToken())
            // With the address saved, the flow ends on the menu, signed in.
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Delivery address", "Lesnaya, 9")))
            assertEquals(listOf("\"Lesnaya, 9\""), app.server.addresses.byUser.getValue(user.id).map { it["address"].toString() })
        }
    }

    @Test
    fun returningUserIsBackOnTheMenuSignedIn() {
        AppScreens().use { app ->
            app.signIn()
            // The menu shows the user's saved address, which only a signed-in user has.
            assertTrue(app.texts().toString(), "Delivery address" in app.texts())
            assertEquals(app.server.users.all.single { it.phone == AppScreens.SEED_PHONE }.token, storedToken())
        }
    }

    @Test
    fun wrongCodeIsRefused() {
        AppScreens().use { app ->
            app.openRegistration().type(PHONE).toggle(0).settle().click(REQUEST_CODE).settle("Resend")
            val wrong = ((app.server.users.lastCode(PHONE)!!.toInt() + 1) % 10_000).toString().padStart(4, '0')
            app.type(wrong).settle()
            assertTrue(app.texts().toString(), "Resend" in app.texts())
            assertTrue(app.server.requests.any { it.matches(Regex("POST otps/.+/verify")) })
            assertNull(storedToken())
        }
    }

    @Test
    fun emptyOrShortPhoneAsksForNoCode() {
        AppScreens().use { app ->
            app.openRegistration().toggle(0).settle()
            assertFalse(app.enabled(REQUEST_CODE))
            app.type("916123456").settle()
            assertFalse(app.enabled(REQUEST_CODE))
            assertFalse(app.server.requests.toString(), "POST otps" in app.server.requests)
        }
    }

    @Test
    fun codeRequestReportsTheMethodNotThePhone() {
        AppScreens().use { app ->
            app.openRegistration().type(PHONE).toggle(0).settle().click(REQUEST_CODE).settle("Resend")
            app.settleUntil { "registration" in app.server.events.names() }
            // The events API gets the way of signing in, never the user's phone number.
            val event = app.server.events.events.first { it.name == "registration" }
            assertEquals("phone", event.data["registration_method"]?.toString()?.trim('"'))
            assertFalse(event.data.toString(), PHONE in event.data.toString())
        }
    }

    companion object {
        const val PHONE = "9161234567"
    }
}
