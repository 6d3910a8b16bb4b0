/*
 * Screen action carrying a questionId, passing "OpenCsat" to ScreenEvent.
 */
package app.screen.events2

class OpenCsatAction(val questionId: String) : ScreenEvent("OpenCsat")
