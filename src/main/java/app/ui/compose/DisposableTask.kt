package app.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

// Cleanup run when an effect leaves the composition; kind selects what is released.
class DisposableTask(val kind: Int, val target: Any?) : DisposableEffectResult {
    /**
     * Each branch casts target to the type its kind expects, so a mismatched kind and target pair
     * throws ClassCastException.
     */
    override fun dispose() {
        when (kind) {
            else -> ((target as Ref.ObjectRef<*>).element as Job?)?.cancel(null)
        }
    }
}
