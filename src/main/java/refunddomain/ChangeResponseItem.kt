package refunddomain

/**
 * A dish of a change request; missing numbers are 0 and missing texts empty.
 */
data class ChangeResponseItem(
    val id: Int,
    val itemId: Int,
    val name: String,
    val price: Int,
    val image: String,
)
