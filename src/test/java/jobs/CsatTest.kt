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
 * J23: with a CSAT question for the menu in the remote settings (`questions`, trigger MENU), the
 * menu opens its survey (`questions/{id}`): the server's question and rating icons; a rating and a
 * comment are sent (`questions/{id}/answers/{answer}`) and the thanks show; closing ends on the
 * menu. Closing before sending sends a chosen rating alone and closes the question
 * (`questions/{id}/close`).
 */
@RunWith(RobolectricTestRunner::class)
class CsatTest {

    private fun AppScreens.openSurvey() = launch().settle(START_BUTTON).click(START_BUTTON).settle(QUESTION)

    @Test
    fun menuOpensTheSurveyAndSendsTheAnswer() {
        AppScreens().use { app ->
            app.server.surveys.ask("71")
            app.openSurvey()
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf(QUESTION, "What could we do better?", SEND)))
            // The rating icons are the pictures the server names.
            val icons = (1..5).map { "GET pictures/rating/$it.png" }
            app.settleUntil { app.server.requests.containsAll(icons) }
            assertTrue(app.server.requests.toString(), app.server.requests.containsAll(icons))
            // The question has rating icons: nothing is sent before one is chosen.
            assertFalse(app.enabled(SEND))
            app.clickDescription("Rating 5").type("More soups, please").settle()
            app.click(SEND).settle("Thank you for your answer!")
            // The thanks show while the answer is on its way.
            val answer = app.server.surveys.answers.single()
            app.settleUntil { answer.rated != null }
            assertEquals(5, answer.rated)
            assertEquals("More soups, please", answer.comment)
            assertTrue(app.server.requests.toString(), "PUT questions/71/answers/1" in app.server.requests)
            app.click("Back to the menu").settle(MenuTest.FIRST_DISH)
            assertFalse(QUESTION in app.texts())
            assertTrue(app.server.surveys.closed.isEmpty())
        }
    }

    @Test
    fun closingSendsTheChosenRatingAndClosesTheQuestion() {
        AppScreens().use { app ->
            app.server.surveys.ask("71")
            app.openSurvey().clickDescription("Rating 2").settle()
            app.back().settle(MenuTest.FIRST_DISH)
            val answer = app.server.surveys.answers.single()
            assertEquals(2, answer.rated)
            assertEquals("", answer.comment)
            assertEquals(listOf("71"), app.server.surveys.closed)
            assertFalse(QUESTION in app.texts())
        }
    }

    private companion object {
        const val QUESTION = "How do you like our menu?"
        const val SEND = "Send the answer"
    }
}
