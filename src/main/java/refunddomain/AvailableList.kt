package refunddomain

/**
 * The dishes of an order that can be changed, grouped as the server groups them.
 */
data class AvailableList(
    val groups: List<AvailableListGroup>,
)
