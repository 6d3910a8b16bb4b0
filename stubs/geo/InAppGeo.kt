// Stand-in for the push SDK's in-app geo targeting (cloud.galvenor.*, which the app imports as
// geo.InAppGeo); the SDK itself is not served by any registry.
package geo

/** The device's location ids an in-app can target; empty when unknown. */
data class InAppGeo(
    val cityId: String = "",
    val regionId: String = "",
    val countryId: String = "",
)
