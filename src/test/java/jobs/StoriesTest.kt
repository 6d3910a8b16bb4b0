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
 * J1: the preview's "Go next" opens the menu; with the remote setting `menu_stories_shown` on, a
 * user without an address is shown the new-user stories (`GET stories?category=new_user`): the
 * pages move on by themselves and with a tap on the right, back with a tap on the left, and the
 * last page's button or the close button closes them (the answer's close URL is called) and goes
 * back to the menu.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesTest {

    /**
     * The operator switches the stories on; the user launches and taps "Go next". The stories open
     * while the preview's fade to the menu still runs, so the screens left behind stay on until
     * both fades have ended: one more settle.
     */
    private fun AppScreens.openStories(shows: String = FIRST_TITLE) = apply {
        server.menu.setting("menu_stories_shown", true)
        launch().settle(START_BUTTON).click(START_BUTTON).settle(shows).settle()
    }

    @Test
    fun storiesMoveOnAndTheLastPageClosesThem() {
        AppScreens().use { app ->
            app.openStories()
            assertTrue(app.texts().toString(), "We cook every dish when you order it" in app.texts())
            // A page runs for about five seconds, then the next one shows.
            app.settle("Delivered in 40 minutes", timeoutMillis = 20_000)
            app.tap(0.9f, 0.5f).settle("Bonuses for every order")
            app.click("Start ordering").settle("profile")
            assertFalse(app.texts().toString(), "Bonuses for every order" in app.texts())
            assertTrue(app.texts().toString(), "Kitchen on Lesnaya" in app.texts())
            assertEquals(listOf("new_user"), app.server.stories.asked)
            assertEquals(listOf("new_user"), app.server.stories.closed)
        }
    }

    @Test
    fun tapsPageBackAndTheCloseButtonClosesThem() {
        AppScreens().use { app ->
            app.openStories()
            app.tap(0.9f, 0.5f).settle("Delivered in 40 minutes")
            app.tap(0.1f, 0.5f).settle(FIRST_TITLE)
            assertFalse(app.texts().toString(), "Delivered in 40 minutes" in app.texts())
            app.click("Close").settle("profile")
            assertFalse(app.texts().toString(), FIRST_TITLE in app.texts())
            assertEquals(listOf("new_user"), app.server.stories.closed)
        }
    }

    @Test
    fun storiesThatFailToLoadShowOnlyTheCloseButton() {
        AppScreens().use { app ->
            app.server.stories.withdraw("new_user")
            app.openStories(shows = "Close")
            assertEquals(listOf("Close"), app.texts().filter { it.isNotBlank() })
            app.click("Close").settle("profile")
            assertTrue(app.texts().toString(), "Kitchen on Lesnaya" in app.texts())
            assertEquals(listOf("new_user"), app.server.stories.asked)
            assertTrue(app.server.stories.closed.isEmpty())
        }
    }

    companion object {
        const val FIRST_TITLE = "Welcome to the kitchen"
    }
}
