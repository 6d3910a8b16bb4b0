// Stand-in for the push SDK's R8-merged task lambda (cloud.galvenor.*, which the app imports as
// textfield.FlagCaptureLambda); the SDK itself is not served by any registry.
package textfield

import android.content.Intent
import core.LifecycleManager

/** Kind 5 (the only one the app uses): hands the intent to the lifecycle manager. */
class FlagCaptureLambda(
    private val target: Any?,
    private val value: Any?,
    private val flag: Boolean,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as LifecycleManager).handleIntent(value as Intent, flag)
    }
}
