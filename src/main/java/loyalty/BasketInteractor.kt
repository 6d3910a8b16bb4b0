package loyalty

import app.model.basket.Basket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's basket: its current state, whether a change is in flight, and the changes the screens
 * make to it. CachedBasketInteractor implements it over a delegate that talks to the server.
 */
interface BasketInteractor {
    /**
     * The latest known basket; null until the first load.
     */
    val resultFlow: StateFlow<Basket?>

    /**
     * True while a basket change is still being sent.
     */
    val loadingFlow: StateFlow<Boolean>

    /**
     * The current basket without waiting, or null when none is loaded.
     */
    fun getBasket(): Basket?

    /**
     * Adds [count] of the item; the variant and source fields are optional. Returns whether the
     * add was accepted.
     */
    suspend fun addItem(
        itemId: String,
        count: Int,
        metaItemId: String?,
        groupId: String?,
        itemItemLayout: String?,
        compositionMetaIds: List<String>,
    ): Boolean

    /**
     * Changes the count of the line with this item and composition. Returns whether the change
     * was accepted.
     */
    suspend fun updateItem(
        itemId: String,
        count: Int,
        compositionMetaIds: List<String>,
    ): Boolean

    /**
     * Sets the number of appliances (cutlery sets) to [amount]. Returns whether it was accepted.
     */
    suspend fun removeItem(amount: Int): Boolean

    /**
     * Reloads the basket from the server.
     */
    suspend fun refreshBasket()

    /**
     * Brings the basket in line with the current address; [moveDishes] carries the dishes over.
     */
    suspend fun syncBasket(moveDishes: Boolean)

    /**
     * Forgets the basket state, e.g. after an order is placed or on logout.
     */
    suspend fun resetState()

    /**
     * The basket as it changes, starting with the latest known one.
     */
    fun basketFlow(): Flow<Basket?> = resultFlow

    /** The basket's updates, as [resultFlow]: the current basket, then each change; null while none is loaded. */
    fun events(): Flow<Basket?> = resultFlow

    /** Whether the basket is being loaded, as [loadingFlow]. */
    fun loadingState(): StateFlow<Boolean> = loadingFlow
}
