/*
 * Renders the super group screen inside a draggable container. It first works out which of its
 * three inputs changed and skips when none did. Otherwise it runs a drag effect, draws the super
 * group content wired to view model callbacks, and, when the state holds stores, shows them as an
 * animated card overlay. The overlay's visibility comes from gradientScrim, the same flag handed
 * to the drag effect. Its scrim grows with the drag offset.
 */
package app.supergroup

import app.callbacks.ItemCallback
import kotlin.jvm.functions.Function5 as Callback5
import app.state.StateCallback
import app.ui.SuperGroupComposables
import app.ui.align.Alignments
import app.ui.alignment.EmptyModifier
import androidx.compose.ui.Modifier as UiModifier
import app.ui.animation.VisibilityAnimations
import app.ui.drag.DragState
import app.ui.effects.SideEffects
import app.ui.lambda.LambdaFactory
import app.ui.layout.ContainerScope
import app.ui.list.ListScrollState
import androidx.compose.ui.unit.Dp as DpValue
import androidx.compose.runtime.State as CompositionState
import androidx.compose.runtime.MutableState as ObservableValue
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.ComposerImpl as UiComposerImpl
import kotlin.math.abs

private class ScrolledDraggableContainerContent(
  private val scrollState: ListScrollState,
  private val categoryPager: Callback5<*, *, *, *, *, *>,
  private val viewModel: SuperGroupViewModel,
  private val gradientScrim: ObservableValue<Boolean>,
  private val gesture: CompositionState<SuperGroupState>,
  private val positionY: ObservableValue<DpValue>,
  private val headerHeight: String,
) : Callback5<ContainerScope, UiModifier, DragState, UiComposer, Int, Unit> {

  override fun invoke(
    containerScope: ContainerScope,
    alignmentModifier: UiModifier,
    dragState: DragState,
    composer: UiComposer,
    changed: Int,
  ) {
    // Each parameter owns a three-bit slot in the Compose changed mask. A zero slot means the
    // caller did not know, so the composer is asked and the result is recorded as different (4,
    // 32, 256) or same (2, 16, 128).
    var dirty = changed
    if ((changed and 0xe) == 0) {
      dirty = (if ((composer as UiComposerImpl).changed(containerScope)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
      dirty = dirty or if ((composer as UiComposerImpl).changed(alignmentModifier)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
      dirty = dirty or if ((composer as UiComposerImpl).changed(dragState)) 256 else 128
    }
    // Skipping needs bit 0 clear and every slot marked same: 2 + 16 + 128 from the checks above,
    // plus 1024, which only the caller's changed can supply, sum to 1170. With changed = 0 and no
    // changes, dirty is 146 and the body still runs.
    if ((dirty and 0x16db) == 1170 && (composer as UiComposerImpl).isSkipping) {
      (composer as UiComposerImpl).skipToGroupEnd()
    } else {
      // The drag effect gets the same gradientScrim flag that later shows or hides the card
      // overlay.
      SideEffects.runEffect(
        dragState.currentValue,
        DragEffect(dragState, viewModel, gradientScrim, null),
        composer,
      )
      // Reading these State values during composition makes this body recompose when the gesture
      // state or the header position changes.
      val state = gesture.value
      val headerOffset = positionY.value.value
      // The expression (dirty shr 3) and 0xe moves the alignment modifier's slot (bits 4 to 6)
      // into the first slot, because the modifier is the first argument of this call.
      SuperGroupComposables.superGroupContent(
        alignmentModifier,
        state,
        headerOffset,
        scrollState,
        ViewModelCallback(viewModel, 0),
        categoryPager,
        ViewModelCallback(viewModel, 1),
        ItemCallback(viewModel, 3, headerHeight),
        ViewModelCallback(viewModel, 2),
        ViewModelCallback(viewModel, 3),
        StateCallback(gesture, 16, viewModel),
        composer,
        (dirty shr 3) and 0xe,
        0,
      )
      val card = gesture.value.stores
      // Without stores in the state, no overlay is composed at all.
      if (card != null) {
        // This is the drag distance as a fraction of half the container height, plus 0.5. A height
        // of 800 with an offset of -200 gives 0.5 + 0.5 = 1.0, and an offset of 0 gives 0.5.
        val scale = abs(dragState.offset / (dragState.bounds.height / 2.0f)) + 0.5f
        val topModifier = containerScope.align(EmptyModifier.instance, Alignments.topCenter)
        // Visibility follows gradientScrim. The content lambda is built under a fixed key and
        // draws AnimatedItemContent with the card, the scale and the header position.
        VisibilityAnimations.animatedVisibility(
          gradientScrim.value,
          topModifier,
          androidx.compose.animation.b_2.d(null, 3),
          androidx.compose.animation.b_2.e(null, 3),
          null,
          LambdaFactory.composable(
            composer,
            -193120164,
            AnimatedItemContent(containerScope, card, scale, positionY),
          ),
          composer,
          200064,
          16,
        )
      }
    }
  }
}
