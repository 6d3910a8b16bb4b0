// Stand-in for the push SDK's in-app geo serializer (cloud.galvenor.*, which the app imports as
// serialization.GeoSerializer); the SDK itself is not served by any registry.
package serialization

import com.google.gson.Gson

/** Holds the Gson that SwitchLambda kinds 23-24 read and write an in-app geo with. */
class GeoSerializer(val gson: Gson)
