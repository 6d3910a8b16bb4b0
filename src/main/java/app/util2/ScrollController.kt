/*
 * Feeds scroll deltas and fling velocities along one orientation to a ScrollTarget. It goes
 * through the OverscrollHandler only when one is set and the target can scroll in either
 * direction. dispatchScroll wraps each delta in a ScrollStep, and settleFling and startDrag wrap
 * velocities in block objects; each of these runs either under the handler or directly. isDragging
 * is true from the start to the end of startDrag.
 */
package app.util2

import androidx.compose.ui.geometry.Offset as PointOffset
import app.motion.PointVelocity
import app.overscroll.OverscrollHandler
import app.overscroll.ScrollStep
import app.points.pointOffset
import app.state.observableStateOf
import app.unit.DensityInfo
import kotlin.jvm.internal.Ref

class ScrollController(
  var scrollLogic: ScrollTarget,
  var orientation: ScrollOrientation,
  var flingBehavior: OverscrollHandler?,
  var reverseDirection: Boolean,
  var interactionSource: InteractionHub?,
  var density: DensityInfo
) {

  val isDragging = observableStateOf(false)

  fun dispatchScroll(scrollDelta: ScrollDeltaScope, source: PointOffset, nestedScrollSource: Int): PointOffset {
    val scroller = ScrollStep(this, nestedScrollSource, scrollDelta, 1)

    // Source 4 is always scrolled directly, without the overscroll handler.
    return if (nestedScrollSource == 4) {
      scroller.invoke(source) as PointOffset
    } else {
      val fling = flingBehavior

      if (fling != null && (scrollLogic.canScrollForward() || scrollLogic.canScrollBackward())) {
        fling.handleScroll(source, nestedScrollSource, scroller)
      } else {
        scroller.invoke(source) as PointOffset
      }
    }
  }

  suspend fun settleFling(velocity: PointVelocity): PointVelocity {
    val remaining = Ref.LongRef()
    remaining.element = velocity.packedValue
    // remaining starts as the full velocity and is shared with the block. Whatever it holds after
    // scroll returns becomes the result, so a block that never updates it returns the input
    // velocity.
    scrollLogic.scroll(SettleFlingBlock(this, remaining, velocity, null))
    return PointVelocity(remaining.element)
  }

  suspend fun startDrag(velocity: PointVelocity) {
    isDragging.value = true

    // Only the component along the scroll orientation is kept.
    val isHorizontal = orientation == ScrollOrientation.Horizontal
    val newOrientation2 = if (isHorizontal) velocity.copy(y = 0.0f) else velocity.copy(x = 0.0f)

    val fling = DragFlingBlock(this, null)

    val flingBehavior = flingBehavior

    if (flingBehavior != null && (scrollLogic.canScrollForward() || scrollLogic.canScrollBackward())) {
      flingBehavior.handleFling(newOrientation2, fling)
    } else {
      fling(newOrientation2)
    }

    isDragging.value = false
  }

  fun toOffset(delta: Float): PointOffset {
    // A zero delta gives Offset.Zero whatever the orientation; otherwise a delta of 5f becomes (5,
    // 0) when horizontal and (0, 5) when vertical.
    return if (delta == 0.0f) PointOffset.Zero else {
      if (orientation == ScrollOrientation.Horizontal) {
        pointOffset(delta, 0.0f)
      } else {
        pointOffset(0.0f, delta)
      }
    }
  }
}
