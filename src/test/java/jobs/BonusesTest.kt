package jobs

import android.content.Intent
import jobs.CameraTest.Companion.anna
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Users
import start.AppScreens

/**
 * J12: the menu's "bonuses" opens the user's bonuses: their level and balance, which the server
 * computes from the user's delivered orders and the seed's levels (users/me); the rules, the
 * levels and the history open from it, and the invite shares the user's referral link through the
 * system's share sheet. The promo code entry applies a friend's referral code (users/me/referral);
 * an unknown one is refused. Delivered orders credit bonuses, fill the history and raise the level.
 */
@RunWith(RobolectricTestRunner::class)
class BonusesTest {

    @Test
    fun bonusesShowLevelBalanceRulesLevelsHistoryAndShareTheReferral() {
        AppScreens().use { app ->
            app.signIn().click("bonuses").settle("Bonus balance")
            val screen = app.texts()
            assertTrue(screen.toString(), screen.containsAll(listOf("Your level", "Bronze", "Bonus balance", "300", "FRK0001")))
            assertTrue(app.server.requests.toString(), "GET users/me" in app.server.requests)

            app.click("Bonus rules").settle("Earning bonuses")
            assertTrue(app.texts().toString(), "Paying with bonuses" in app.texts())
            app.back().settle("Bonus balance").click("Bonus levels").settle("Gold")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Bronze", "Silver", "From 5 delivered orders: 5% of each order back")))
            app.back().settle("Bonus balance").click("Bonus history").settle("No bonuses earned yet")
            app.back().settle("Bonus balance").click("Share the link").settle()

            val chooser = shadowOf(app.controller.get()).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!, share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("promo.example/FRK0001"))
        }
    }

    @Test
    fun aFriendsReferralCodeAppliesAndAnUnknownOneIsRefused() {
        AppScreens().use { app ->
            val friend = Users.User(app.server.users.all.size + 1, "9160000002").also { app.server.users.all += it }
            app.signIn().click("bonuses").settle("Bonus balance").click("Enter the promo code").settle("Apply")
            val anna = app.anna()

            app.type("NOSUCH").click("Apply").settleUntil { app.server.requests.count { it == "PUT users/me/referral" } == 1 }
            app.settle()
            assertEquals(null, app.server.bonuses.referredBy[anna.id])

            app.type("FRK%04d".format(friend.id)).click("Apply").settleUntil { anna.id in app.server.bonuses.referredBy }
            assertEquals(friend.id, app.server.bonuses.referredBy[anna.id])
            app.settle()
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Bonus balance", "300")))
        }
    }

    @Test
    fun deliveredOrdersCreditBonusesAndRaiseTheLevel() {
        AppScreens().use { app ->
            val anna = app.server.users.all.first { it.phone == AppScreens.SEED_PHONE }
            // Five orders at Bronze (3%), the fifth reaching Silver.
            for (order in 1..5) app.server.bonuses.orderDelivered(anna, 100 + order, 1000)
            app.signIn().click("bonuses").settle("Bonus balance")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Silver", "450")))
            app.click("Bonus history").settle("+30")
            assertEquals(5, app.texts().count { it == "+30" })
        }
    }
}
