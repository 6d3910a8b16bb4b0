// Stand-in for the Galvenor push SDK's notification worker (cloud.galvenor.mobile_sdk.services), of which
// the app calls only its shared Gson; the SDK itself is not served by any registry.
package cloud.galvenor.mobile_sdk.services

import com.google.gson.Gson

object GalvenorNotificationWorker {
    @JvmField
    val gson: Gson = Gson()
}
