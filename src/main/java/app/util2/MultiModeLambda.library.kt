// Library copies moved out of the R8-merged class app.util2.MultiModeLambda (its app half, the
// payments screen's state reducers, stays in MultiModeLambda.kt): mode 0, compose-foundation's
// draggable pointer loop (each pointer change fed to the velocity tracker, then, unless lifted,
// consumed and its delta sent to the drag channel), with its imports. Lines kept verbatim; this
// file is not compiled (build-excluded.txt).
package app.util2

import app.velocity.VelocitySampler
import app.velocity.addPointerChange
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
import app.input.hasLifted
import app.input.positionDelta
import app.channels.EventChannel

// mode 0 of invoke(p0):
                val change = p0 as PointerChange
                addPointerChange(source as VelocitySampler, change)
                // A lifted pointer is still fed to the sampler but is neither consumed nor posted.
                if (!hasLifted(change)) {
                    val currentZ = positionDelta(change, false)
                    change.consume()
                    // Reversed direction sends the negated delta.
                    val currentY = if (enabled) currentZ * -1.0f else currentZ
                    (extra as EventChannel).post(DeltaEvent(currentY))
                }
