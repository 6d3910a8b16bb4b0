/*
 * Screen action carrying a sourceUrl, passing "OpenQuestionScreen" to ScreenEvent.
 */
package app.screen.events2

class OpenQuestionScreenAction(val sourceUrl: String) : ScreenEvent("OpenQuestionScreen")
