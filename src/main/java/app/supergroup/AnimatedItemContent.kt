package app.supergroup

import app.functions.Callback3
import app.ui.SuperGroupComposables
import app.ui.layout.ContainerScope
import app.ui.unit.DpValue
import app.ui.visibility.VisibilityScope
import androidx.compose.runtime.MutableState as ObservableValue
import cachesync.UiComposer
import kotlin.math.min

/**
 * Draws the card overlay 64 units above positionY. The scrim is capped at 1, so a drag scale of
 * 1.3 draws as 1.
 */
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
