/*
 * Delivery address parts and two delivery times, all defaulting to null.
 */
package app.navigation3

data class AddressState(
    val street: String? = null,
    val streetNumber: String? = null,
    val deliveryTimeFromAddress: Int? = null,
    val deliveryTimeFromBasket: Int? = null,
)
