package banner

import app.model.basket.Basket

/**
 * The basket's lines on the server; each call answers with the whole basket as it then stands.
 */
interface BasketItemsRepository {
    /**
     * Adds [quantity] of the item with its optional group, group type, source and combo parts.
     */
    suspend fun addItem(
        itemId: String,
        quantity: Int,
        itemVolumeId: String?,
        customDishPart: String?,
        portionVarietyId: String?,
        commentTokens: List<String>?,
    ): Basket

    /**
     * Takes [quantity] of the item with these combo parts out of the basket.
     */
    suspend fun removeItems(itemId: String, quantity: Int, commentTokens: List<String>): Basket

    /**
     * The basket as it stands, unchanged.
     */
    suspend fun getBasket(): Basket
}
