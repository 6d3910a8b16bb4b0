// Stand-in for the push SDK's activity lifecycle manager (cloud.galvenor.*, its members under the
// SDK's R8 names); the SDK itself is not served by any registry.
package core

import android.content.Intent
import sdk.CustomerSdk

class LifecycleManager {

    /** The hash of the current activity. */
    @JvmField
    var c: Int = 0

    /** Whether the last intent handed in was a new one. */
    @JvmField
    var i: Boolean = false

    /** The hash of the activity whose intent was handled last. */
    @JvmField
    var m: Int = 0

    private var lastIntentHash: Int? = null

    /** Whether the intent of this hash was not handled before; remembers it. */
    fun b(intentHash: Int): Boolean {
        val isNew = lastIntentHash != intentHash
        lastIntentHash = intentHash
        return isNew
    }

    /** Hands an intent the activity was (re)opened with to the SDK. */
    fun handleIntent(intent: Intent, isNewIntent: Boolean) {
        if (isNewIntent) {
            CustomerSdk.onNewIntent(intent)
        }
    }
}
