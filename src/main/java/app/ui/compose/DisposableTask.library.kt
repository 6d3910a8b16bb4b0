package app.ui.compose

// Library copies moved out of the R8-merged disposal class DisposableTask (DisposableTask.kt),
// unchanged: kinds 0-9 release Compose and activity-compose internals (activity result launcher,
// back callbacks, popups, dialogs, text input). Not compiled: listed in build-excluded.txt.

import androidx.compose.ui.platform.o1_2
import app.ui.l1_2
import app.ui.z0_2
import androidx.compose.runtime.DisposableEffectResult as k0_2
import cachesync.q_2
import kotlin.jvm.internal.Ref
import dispatch.h0_2
import dispatch.m1_2
import app.popup.o_2
import app.popup.s_2
import app.compose.b0_2
import app.compose.l0_2

// Cleanup run when an effect leaves the composition; kind selects what is released.
class DisposableTask(val kind: Int, val target: Any?) : k0_2 {
    /**
     * Each branch casts target to the type its kind expects, so a mismatched kind and target pair
     * throws ClassCastException.
     */
    override fun dispose() {
        when (kind) {
            0 -> {
                val launcher = (target as LauncherHolder).launcher
                if (launcher != null) {
                    launcher.b()
                } else {
                    // Throws IllegalStateException when disposal happens before a launcher was
                    // stored on the holder.
                    error("Launcher has not been initialized")
                }
            }
            1 -> for (cancellable in (target as BackCallback).cancellables) {
                cancellable.cancel()
            }
            2 -> (target as b0_2).d = null
            3 -> {
                val list = target as l0_2
                // The count is read once before the loop, so c() runs exactly that many times.
                val count = list.a()
                for (i in 0 until count) {
                    list.c()
                }
            }
            4 -> (target as l1_2).k()
            5 -> {
                val state = target as z0_2
                state.h()
                state.i.value = false
            }
            6 -> (target as q_2).dispose()
            7 -> (target as o1_2).a.invoke()
            8 -> {
                val dialog = target as o_2
                dialog.dismiss()
                dialog.g.d()
            }
            9 -> {
                val popup = target as s_2
                popup.d()
                h0_2.U(popup, null)
                // removeViewImmediate takes the popup out of the window synchronously, so it is
                // gone when dispose returns.
                popup.n.removeViewImmediate(popup)
            }
        }
    }
}
