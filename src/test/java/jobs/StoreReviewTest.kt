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
 * J25: with the remote setting `store_review` on, the menu shows the server's review prompt
 * (`store_reviews`); a yes hands on to the Play review flow (the review library's
 * FakeReviewManager, see README) and records the like, a no opens the comment, which the server
 * records with the dislike (`store_reviews/{id}`). With the setting off no prompt is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class StoreReviewTest {

    private fun AppScreens.openMenu() = launch().settle(START_BUTTON).click(START_BUTTON).settle(MenuTest.FIRST_DISH)

    @Test
    fun yesHandsOnToThePlayReviewAndRecordsTheLike() {
        AppScreens().use { app ->
            app.server.menu.setting("store_review", true)
            app.openMenu().settle(PROMPT)
            app.click("Rate the app").settle()
            assertFalse(PROMPT in app.texts())
            // The like is sent once the Play review flow has run.
            val review = app.server.reviews.reviews.single()
            app.settleUntil { review.status != null }
            assertEquals("liked", review.status)
            assertTrue(app.server.requests.toString(), "PUT store_reviews/1" in app.server.requests)
        }
    }

    @Test
    fun noOpensTheCommentWhichTheServerRecords() {
        AppScreens().use { app ->
            app.server.menu.setting("store_review", true)
            app.openMenu().settle(PROMPT)
            app.click("No").settle("What should we do better?")
            app.type("Add more soups").settle().click("Send").settle(MenuTest.FIRST_DISH)
            assertFalse(PROMPT in app.texts())
            // The comment is sent after the screen has closed.
            val review = app.server.reviews.reviews.single()
            app.settleUntil { review.status != null }
            assertEquals("disliked", review.status)
            assertEquals("Add more soups", review.comment)
        }
    }

    @Test
    fun noPromptWhenTheSettingsDoNotAskForIt() {
        AppScreens().use { app ->
            app.openMenu()
            assertFalse(PROMPT in app.texts())
            assertFalse(app.server.requests.toString(), "GET store_reviews" in app.server.requests)
        }
    }

    private companion object {
        const val PROMPT = "Do you like Fast Run Kitchen?"
    }
}
