// Stand-in for the Galvenor push SDK's core singleton (its R8-renamed `sdk.SdkCore`); the SDK itself
// is not served by any registry.
package sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import lifecycle.ActivityTracker

object SdkCore {

    /** The singleton itself, as the SDK's compiled callers pass it. */
    val INSTANCE: SdkCore get() = this

    /** The SDK's coroutines run here. */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Set once `sdk.CustomerSdk.init` has run. */
    @JvmField
    @Volatile
    var initialized: Boolean = false

    private val tracker = ActivityTracker()

    /** The activity tracker of [core]. */
    fun trackerOf(core: SdkCore): Any = core.tracker
}
