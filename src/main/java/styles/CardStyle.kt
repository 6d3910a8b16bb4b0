package styles

/** How a card is laid out. */
data class CardStyle(val padding: Float) {
    companion object {
        @JvmField
        val standard = CardStyle(20f)
    }
}
