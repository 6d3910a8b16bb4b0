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
 * J24: with a fake door in the remote settings (`fake_doors`, type cold_dishes), a dish card shows
 * its offer; a tap opens the server's survey (`fake_doors/{id}`), whose comment is sent as the
 * "success" answer (`fake_doors/{id}/answer`) and whose thanks then show. Closing without a
 * comment answers "closed".
 */
@RunWith(RobolectricTestRunner::class)
class FakeDoorTest {

    private fun AppScreens.openDoor() = launch().settle(START_BUTTON).click(START_BUTTON).settle(MenuTest.FIRST_DISH)
        .click(MenuTest.FIRST_DISH).settle(OFFER).click(OFFER).settle(QUESTION)

    @Test
    fun dishCardOpensTheSurveyAndSendsTheAnswer() {
        AppScreens().use { app ->
            app.server.surveys.openDoor(3)
            app.openDoor()
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf(QUESTION, "We are thinking of okroshka and gazpacho", "Which one would you like?")))
            assertTrue(app.server.requests.toString(), "GET pictures/door/cold-soups.png" in app.server.requests)
            // An empty comment sends nothing.
            assertFalse(app.enabled("Send"))
            app.type("Okroshka").settle().click("Send").settle("Thank you!")
            assertTrue(app.texts().toString(), "We will tell you when they are on the menu" in app.texts())
            // The thanks show while the answer is on its way.
            app.settleUntil { app.server.surveys.doorAnswers.isNotEmpty() }
            val answer = app.server.surveys.doorAnswers.single()
            assertEquals(3, answer.doorId)
            assertEquals("success", answer.status)
            assertEquals("Okroshka", answer.comment)
            app.click("Back to the dish").settle(OFFER)
            assertTrue(app.texts().toString(), MenuTest.FIRST_DISH in app.texts())
            assertEquals(1, app.server.surveys.doorAnswers.size)
        }
    }

    @Test
    fun closingAnswersClosed() {
        AppScreens().use { app ->
            app.server.surveys.openDoor(3)
            app.openDoor().back().settle(OFFER)
            val answer = app.server.surveys.doorAnswers.single()
            assertEquals("closed", answer.status)
            assertEquals(null, answer.comment)
            assertTrue(app.server.requests.toString(), "POST fake_doors/3/answer" in app.server.requests)
        }
    }

    private companion object {
        const val OFFER = "Cold soups for the summer?"
        const val QUESTION = "Would you order cold soups?"
    }
}
