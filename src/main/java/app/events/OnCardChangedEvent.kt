package app.events

/**
 * Named event holding text, dispatched by NewCardEventDispatcher for index 1.
 */
data class OnCardChangedEvent(val text: String) : NamedEvent("OnCardChanged") {
    override fun toString(): String = "OnCardChanged(text=$text)"
}
