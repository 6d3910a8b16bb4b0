/*
 * Delivery address for the basket, in which every field, kitchenId included, may be null.
 */
package app.screen.events2

data class BasketUserAddressState(
    val id: String?,
    val address: String?,
    val comment: String?,
    val kitchenId: Int?
)
