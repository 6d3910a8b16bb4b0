/*
 * A UI event named "OnMessageClick" that carries the clicked timed event.
 */
package app.chat.screen

import app.messages.TimedEvent

class OnMessageClickEvent(
    val chatItem: TimedEvent
) : UiEvent(
    "OnMessageClick"
)
