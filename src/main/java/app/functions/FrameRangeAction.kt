/*
 * Publishes progress semantics: the current value is size clamped into range, and flags becomes
 * the step count, where 0 means a continuous range.
 */
package app.functions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import kotlin.jvm.internal.Lambda

class FrameRangeAction(
    val size: Float,
    val range: ClosedFloatingPointRange<Float>,
    val flags: Int
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(settings: SemanticsPropertyReceiver) {
        val range = range
        // Clamping keeps current inside range, so size 1.5 with range 0f..1f reports 1.0.
        val entry = ProgressBarRangeInfo(
            current = size.coerceIn(range),
            range = range,
            steps = flags
        )
        // descriptor of the property being written
        settings.progressBarRangeInfo = entry
    }
}
