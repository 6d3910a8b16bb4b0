/*
 * Wraps one UiNode and answers a no-argument call whose meaning depends on kind. invoke sends
 * kinds 0 and 2 to invokeBoolean and every other kind to invokeUnit, returning Unit for the
 * latter. invokeBoolean reads a drag node's start flag for kind 0 and otherwise reports whether a
 * scroll gesture node is still busy. invokeUnit resumes a viewport node's queued requests for kind
 * 1 and otherwise passes the node to Utils.observe. Each branch casts target, so kind must match
 * the node's concrete type or a ClassCastException follows.
 */
package app.util2

import java.util.NoSuchElementException
import kotlin.coroutines.resume
import nodeutil.Utils
import uicore.UiNode

class ActionRunner(
    private val kind: Int,
    private val target: UiNode
) : kotlin.jvm.internal.r_2<Any>(0), () -> Any {

    fun invokeBoolean(): Boolean {
        return when (kind) {
            0 -> (target as PointerDragNode).startImmediately.invoke()
            else -> {
                val bitmaps = target as ScrollGestureNode
                val legendary_db = bitmaps.scrollHandler
                // Busy means a scroll in progress, else a fling, else a running overscroll; a null
                // overscroll counts as idle and yields false.
                return if (!legendary_db.scrollableState.isInProgress()) {
                    if (legendary_db.isFlinging.value) {
                        true
                    } else {
                        val receivable = legendary_db.overscroll
                        receivable?.isRunning() ?: false
                    }
                } else {
                    true
                }
            }
        }
    }

    fun invokeUnit() {
        when (kind) {
            1 -> {
                val reuiltimmerst = target as ViewportNode
                val channelResult = reuiltimmerst.requestQueue
                // resumes the newest requests as long as their bounds are already in view
                while (channelResult.requests.isNotEmpty()) {
                    val reciever = channelResult.requests
                    if (reciever.isEmpty()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // Only the newest request is checked; when its bounds come back null, the
                    // visibility test is skipped and the request is resumed anyway.
                    val criterion = (reciever.content[reciever.size - 1] as ViewRequest).bounds.invoke()
                    if (criterion != null && !reuiltimmerst.isInView(reuiltimmerst.viewportSize, criterion)) {
                        break
                    }
                    (reciever.removeAt(reciever.size - 1) as ViewRequest).continuation.resume(Unit)
                }
                if (reuiltimmerst.trackFocused) {
                    val focused = reuiltimmerst.focusedBounds()
                    // Focus tracking stays on until the focused bounds are found in view.
                    if (focused != null && reuiltimmerst.isInView(reuiltimmerst.viewportSize, focused)) {
                        reuiltimmerst.trackFocused = false
                    }
                }
                reuiltimmerst.animationState.target = ViewportNode.computeDelta(reuiltimmerst)
            }
            else -> {
                Utils.observe(target as ObservingNode, androidx.compose.ui.platform.k1_2.e)
            }
        }
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                invokeBoolean()
            }
            1 -> {
                invokeUnit()
                Unit
            }
            2 -> {
                invokeBoolean()
            }
            else -> {
                invokeUnit()
                Unit
            }
        }
    }
}
