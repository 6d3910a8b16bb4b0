// Stand-in for the Galvenor push SDK's context holder (its R8-renamed `module.AppContextHolder`); the
// SDK itself is not served by any registry.
package module

import android.content.Context
import sdk.SdkInitializer

/** The application context the SDK was initialized with (`sdk.SdkInitializer`). */
class AppContextHolder {
    fun context(): Context = SdkInitializer.appContext ?: error("The SDK is not initialized")
}
