/*
 * Holds one saved address with delivery details, with a helper that copies it under a new address
 * string.
 */
package address

data class UserAddress(
    val id: String,
    val address: String,
    val comment: String,
    val actual: Boolean,
    @JvmField
    val nearDoor: Boolean,
    val latitude: Double,
    val longitude: Double,
    val deliveryTime: Int,
    val kitchenId: Int,
    val entrance: String,
    val intercomNumber: String,
    val floorNumber: String,
    val apartmentNumber: String
) {
    /**
     * Returns a copy with only the address text replaced and leaves this instance unchanged.
     */
    fun withAddress(address: String): UserAddress {
        return copy(address = address)
    }
}
