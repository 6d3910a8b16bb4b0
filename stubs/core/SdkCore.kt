// Stand-in for the push SDK's public entry object (cloud.galvenor.*, which the app imports as
// core.SdkCore); the SDK itself is not served by any registry.
package core

object SdkCore {

    /** The SDK's activity lifecycle manager; null until the SDK sets one up. */
    @JvmStatic
    @Volatile
    var lifecycleManager: LifecycleManager? = null
}
