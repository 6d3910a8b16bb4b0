/*
 * Implements Drawable.Callback for three kinds of target, chosen by kind. With 0 the target is an
 * optional plain callback: schedule and unschedule calls are forwarded when it is non-null, and
 * invalidation is dropped. With 1 the target is a WrappedDrawable, and each call becomes that
 * drawable's own invalidate, schedule or unschedule. Any other kind treats the target as a
 * ClockState and uses the shared handler for scheduling.
 */
package drawable

import android.graphics.drawable.Drawable
import clock.ClockState
import clock.handler
import clock.intrinsicSize
import geometry.CanvasSize
import render.WrappedDrawable

class CallbackDispatcher(private val kind: Int, private var target: Any?) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        when (kind) {
            0 -> {
                // Invalidation is deliberately not forwarded
            }

            1 -> {
                (target as WrappedDrawable).invalidateSelf()
            }

            else -> {
                // Bump the redraw counter and refresh the stored intrinsic size
                with(target as ClockState) {
                    // Incrementing revision changes its value on every invalidation, even when the
                    // size stays the same.
                    revision.value += 1
                    frameTime.value = CanvasSize(intrinsicSize(drawable))
                }
            }
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            0 -> {
                (target as Drawable.Callback?)?.scheduleDrawable(who, what, `when`)
            }

            1 -> {
                (target as WrappedDrawable).scheduleSelf(what, `when`)
            }

            else -> {
                handler.value.postAtTime(what, `when`)
            }
        }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        when (kind) {
            0 -> {
                (target as Drawable.Callback?)?.unscheduleDrawable(who, what)
            }

            1 -> {
                (target as WrappedDrawable).unscheduleSelf(what)
            }

            else -> {
                handler.value.removeCallbacks(what)
            }
        }
    }
}
