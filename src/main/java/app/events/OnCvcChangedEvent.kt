package app.events

/**
 * Named event holding text, dispatched by NewCardEventDispatcher for index 3.
 */
data class OnCvcChangedEvent(val text: String) : NamedEvent("OnCvcChanged") {
    override fun toString(): String = "OnCvcChanged(text=$text)"
}
