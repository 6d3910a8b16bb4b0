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
)
