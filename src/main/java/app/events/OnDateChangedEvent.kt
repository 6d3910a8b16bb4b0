package app.events

/**
 * Named event holding text, dispatched by NewCardEventDispatcher for index 2.
 */
data class OnDateChangedEvent(val text: String) : NamedEvent("OnDateChanged") {
    override fun toString(): String = "OnDateChanged(text=$text)"
}
