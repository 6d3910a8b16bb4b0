// Stand-in for the Galvenor push SDK's stored-value readers (its R8-renamed `module.FlowOwner`); the SDK
// itself is not served by any registry.
package module

import preferences.SdkPreferences

object FlowOwner {

    /** Reads the stored JSON of the request ids, "" when none is stored. */
    @JvmField
    val FALLBACK: () -> Any? = { SdkPreferences.requestIds }
}
