/*
 * Holds an address id, a required comment and four nullable address-detail fields.
 */
package address

data class UpdateAddressParams(
    val id: String,
    val comment: String,
    val entrance: String?,
    val intercomNumber: String?,
    val floorNumber: String?,
    val apartmentNumber: String?
)
