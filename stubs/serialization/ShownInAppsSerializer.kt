// Stand-in for the push SDK's in-app serialization manager (cloud.galvenor.*, which the app imports
// as serialization.ShownInAppsSerializer); the SDK itself is not served by any registry.
package serialization

import com.google.gson.Gson

/** Holds the Gson that SwitchLambda kind 25 writes the shown in-apps set with. */
class ShownInAppsSerializer(val gson: Gson)
