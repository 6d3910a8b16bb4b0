/*
 * Immutable snapshot of the address screen: field texts, loading and enable flags, and a nullable
 * order sum.
 */
package addressinfo

data class AddressInfoScreenState(
    val canDelete: Boolean,
    val orderSum: Int?,
    val addressTitle: String,
    val saveLoading: Boolean,
    val deleteLoading: Boolean,
    val canSave: Boolean,
    val entrance: String,
    val intercomNumber: String,
    val floorNumber: String,
    val apartmentNumber: String,
    val comment: String,
)
