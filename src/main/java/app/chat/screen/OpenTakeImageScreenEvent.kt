/*
 * Screen action "OpenTakeImageScreen"; name defaults to "chat_screen" when omitted.
 */
package app.chat.screen

class OpenTakeImageScreenEvent(
    val name: String = "chat_screen",
) : ScreenAction("OpenTakeImageScreen")
