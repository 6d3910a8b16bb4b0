// Stand-in for the push SDK's parsed push (a cloud.galvenor.mobile_sdk.models class); the SDK itself
// is not served by any registry.
package cloud.galvenor.mobile_sdk.models

/** One of the SDK's pushes, read from a Firebase message's data (SwitchLambda kind 19). */
data class PushMessage(
    val uniqueKey: String,
    val title: String,
    val message: String,
    val clickUrl: String?,
    val imageUrl: String?,
    val payload: String?,
    val actions: List<*>,
)
