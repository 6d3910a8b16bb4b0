/*
 * A UI event named "SendButtonClick" that carries the text to send.
 */
package app.chat.screen

class SendButtonClickEvent(
    val text: String
) : UiEvent(
    "SendButtonClick"
)
