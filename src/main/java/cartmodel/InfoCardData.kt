package cartmodel

/**
 * The cart's info card: [title], [subtitle] and [label]; [details] is what opening the card shows
 * (the active order's id). The default is the empty card shown until the details are loaded.
 */
data class InfoCardData(
    val title: String = "",
    val subtitle: String = "",
    val label: String = "",
    val details: String? = null,
)
