/*
 * Draws the next super group's card overlay as the content of an animated-visibility block, placed
 * relative to the shared header position and faded by a scrim value.
 */
package app.supergroup

import kotlin.jvm.functions.Function3 as Callback3
import app.ui.SuperGroupComposables
import app.ui.layout.ContainerScope
import androidx.compose.ui.unit.Dp as DpValue
import androidx.compose.animation.AnimatedVisibilityScope as VisibilityScope
import androidx.compose.runtime.MutableState as ObservableValue
import androidx.compose.runtime.Composer as UiComposer
import kotlin.math.min

internal class AnimatedItemContent(
  private val viewModel: ContainerScope,
  private val superGroup: SuperGroupCard,
  private val scrim: Float,
  private val positionY: ObservableValue<DpValue>,
) : Callback3<VisibilityScope, UiComposer, Int, Unit> {

  override fun invoke(
    scope: VisibilityScope,
    composer: UiComposer,
    changed: Int,
  ) {
    // The overlay sits 64 dp above positionY, and the scrim is capped at 1, so a drag scale of 1.5
    // is drawn as 1 while 0.5 passes through unchanged.
    SuperGroupComposables.cardOverlay(
      viewModel,
      superGroup,
      positionY.value.value - 64,
      min(1f, scrim),
      composer,
      0,
    )
  }

}
