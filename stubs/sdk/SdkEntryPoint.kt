// Stand-in for the Galvenor push SDK's public entry point (its R8-renamed `sdk.SdkEntryPoint`); the SDK
// itself is not served by any registry.
package sdk

import kotlinx.coroutines.CoroutineScope

object SdkEntryPoint {
    /** The SDK's coroutines run in [SdkCore]'s scope. */
    val scope: CoroutineScope get() = SdkCore.scope
}
