/*
 * Renders one of ten text composables for the stored screen string, chosen by a case index fixed
 * at construction. invoke receives the Composer, sets bit 0 of changedFlags, passes the result
 * through ComposeDispatch.updateChangedFlags, and render forwards those flags, the composer and
 * the string.
 */
package app.navigation2

import channels.ChannelUtils
import com.google.android.gms.internal.measurement.m4_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.receipt.ReceiptComponentsKt
import recompose.ComposeDispatch
import app.ui.menu.ScreenComponentsKt

/**
 * Renders the text composable selected by [caseIndex] for [screenParam].
 */
class ComposeScreenRenderer(
    private val screenParam: String,
    private val changedFlags: Int,
    private val caseIndex: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(p1: Composer, p2: Int) {
        // The p2 argument is ignored; bit 0 is always forced on, so changedFlags 4 becomes 5
        // before the update call.
        p1.render(ComposeDispatch.updateChangedFlags(changedFlags or 1))
    }

    /**
     * Dispatches to the appropriate @Composable function based on caseIndex.
     */
    private fun Composer.render(flags: Int) {
        // Indices 0 to 8 each pick one composable; any other value, including a negative one,
        // falls through to the last branch.
        when (caseIndex) {
            0 -> CardDefaults.CardText(flags, this, screenParam)
            1 -> ChannelUtils.ChannelText(flags, this, screenParam)
            2 -> com.bumptech.glide.e_2.y(flags, this, screenParam)
            3 -> ScreenComponentsKt.showIconWithLabel(flags, this, screenParam)
            4 -> ScreenComponentsKt.Caption(flags, this, screenParam)
            5 -> ReceiptComponentsKt.BoldText(flags, this, screenParam)
            6 -> ReceiptComponentsKt.LabelText(flags, this, screenParam)
            7 -> ReceiptComponentsKt.ValueText(flags, this, screenParam)
            8 -> com.bumptech.glide.e_2.F(flags, this, screenParam)
            else -> m4_2.U(flags, this, screenParam)
        }
    }
}
