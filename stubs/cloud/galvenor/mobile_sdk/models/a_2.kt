// Stand-in for the push SDK's configuration-check result (cloud.galvenor.mobile_sdk.models, under the
// SDK's own R8 name a_2); the SDK itself is not served by any registry.
package cloud.galvenor.mobile_sdk.models

/** How a new configuration compares with the stored one (SwitchLambda kind 20, checkConfig). */
@Suppress("ClassName")
enum class a_2 {
    UPDATED,
    UPDATED_SCC,
    NOT_UPDATED,
}
