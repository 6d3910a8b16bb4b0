// Stand-in for the Galvenor push SDK (cloud.galvenor.*) entry point that the app imports as
// sdk.SdkInitializer; the SDK itself is not served by any registry.
package sdk

import android.content.Context

object SdkInitializer {

    /**
     * Application context the SDK was initialized with; null until [initialize] runs.
     */
    @Volatile
    var appContext: Context? = null
        private set

    fun initialize(context: Context) {
        appContext = context.applicationContext ?: context
    }
}
