/*
 * Pairs a place name with its latitude and longitude coordinates.
 */
package address

data class LocalAddress(
    val name: String,
    val latitude: Double,
    val longitude: Double
)
