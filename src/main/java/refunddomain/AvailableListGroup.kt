package refunddomain

/**
 * One group of changeable dishes; a missing id is -1.
 */
data class AvailableListGroup(
    val id: Int,
    val title: String,
    val items: List<AvailableListItem>,
)
