package app.events

/**
 * Named event holding uppercased text, dispatched by NewCardEventDispatcher for index 4.
 */
data class OnNameChangedEvent(val text: String) : NamedEvent("OnNameChanged") {
    override fun toString(): String = "OnNameChanged(text=$text)"
}
