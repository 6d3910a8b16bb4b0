package app.model.basket

/**
 * count and availableCount are kept separately; only hint may be null.
 */
data class BasketItem(
    val availableCount: Int,
    val count: Int,
    val id: String,
    val metaItemId: String,
    val price: Int,
    val hint: String?,
    val disabled: Boolean,
    val compositionMetaIds:List<String>
) {
    /**
     * A line built on the client before the server answers: it has no hint yet.
     */
    constructor(
        availableCount: Int,
        count: Int,
        itemId: String,
        metaItemId: String,
        price: Int,
        disabled: Boolean,
        compositionMetaIds: List<String>,
    ) : this(availableCount, count, itemId, metaItemId, price, null, disabled, compositionMetaIds)

    /**
     * The dish this line holds; a line's id is its item id.
     */
    val itemId: String get() = id
}
