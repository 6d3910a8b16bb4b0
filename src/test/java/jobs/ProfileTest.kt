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
import start.AppScreens.Companion.SEED_PHONE

/**
 * J28: the signed-in user opens the profile from the menu and sees their name and phone from the
 * server; logging out ends the session on the server and in the app; deleting the account asks
 * for one of the server's reasons; a session the server has ended logs the user out.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private fun storedToken() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("auth_store", Context.MODE_PRIVATE).getString("access", null)

    private fun AppScreens.seedUser() = server.users.all.single { it.phone == SEED_PHONE }

    private fun AppScreens.openProfile() = signIn().click("profile").settle(SEED_PHONE)

    /** The menu as a signed-out user sees it: no saved address, and "profile" asks for a phone. */
    private fun AppScreens.assertSignedOutOnTheMenu() {
        assertFalse(texts().toString(), "Delivery address" in texts())
        click("profile").settle(REQUEST_CODE)
        assertTrue(texts().toString(), REQUEST_CODE in texts())
        assertNull(storedToken())
    }

    @Test
    fun profileShowsTheUserFromTheServer() {
        AppScreens().use { app ->
            app.openProfile()
            val user = app.seedUser()
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf(user.name, user.phone, "Bonuses: ${user.bonuses}")))
            assertTrue(app.server.requests.toString(), "GET users/me" in app.server.requests)
        }
    }

    @Test
    fun logoutEndsTheSessionOnTheServerAndInTheApp() {
        AppScreens().use { app ->
            app.openProfile().click("Anna").settle("Log out")
            app.click("Log out").settle("Yes").click("Yes").settle("profile")
            assertTrue(app.server.requests.toString(), "DELETE log_out" in app.server.requests)
            assertNull(app.seedUser().token)
            app.assertSignedOutOnTheMenu()
        }
    }

    @Test
    fun deletingTheAccountTakesAReasonFromTheServersList() {
        AppScreens().use { app ->
            app.openProfile().click("Anna").settle("Delete account")
            app.click("Delete account").settle("I did not like the food")
            val reasons = app.server.profile.deletionReasons.map { it["value"].toString().trim('"') }
            assertTrue(app.texts().toString(), app.texts().containsAll(reasons))
            app.click("I did not like the food").settle("Yes").click("Yes").settle("Account deleted")
            val user = app.seedUser()
            assertTrue(user.deleted)
            assertEquals("quality", user.deletionReason)
            app.click("Go to the menu").settle("profile").assertSignedOutOnTheMenu()
        }
    }

    @Test
    fun aSessionTheServerEndedLogsTheUserOut() {
        AppScreens().use { app ->
            app.signIn()
            // An operator ends the session: the next request (the profile) is answered 401.
            app.server.profile.endSession(SEED_PHONE)
            app.click("profile")
            app.followRestart().settle("profile").assertSignedOutOnTheMenu()
        }
    }
}
