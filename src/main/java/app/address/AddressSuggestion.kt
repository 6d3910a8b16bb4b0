/*
 * Holds one address suggestion: display text plus optional address parts.
 */
package app.address

data class AddressSuggestion(
    val text: String,
    val streetWithType: String?,
    val house: String?,
    val steed: String?,
    val block: String?,
    val flat: String?
)
