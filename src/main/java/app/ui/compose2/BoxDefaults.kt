/*
 * Supplies the measure policy for a linear layout. The default arrangement and alignment get one
 * shared policy; any other pair gets a policy remembered in the composition and rebuilt only when
 * an input changes. Each start group call is paired with an end group call on the same path.
 */
package app.ui.compose2

import app.alignment.AlignmentCompanion
import androidx.compose.ui.layout.MeasurePolicy
import app.runtime.ComposerMarkers
import app.ui.alignment.VerticalAlignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

abstract class BoxDefaults {

    companion object {
        @JvmField
        val EmptyMeasurePolicy: LinearMeasurePolicy =
            LinearMeasurePolicy(2, null, ColumnDefaults.defaultArrangement, 0f, HorizontalAlignmentWrapper(AlignmentCompanion.defaultHorizontal))

        /**
         * Requires a ComposerImpl; any other Composer fails the cast with a ClassCastException.
         */
        @JvmStatic
        fun rememberBoxMeasurePolicy(alignment: VerticalArrangement, crossAxisAlignment: VerticalAlignment, composer: Composer): MeasurePolicy {
            val composerImpl = composer as ComposerImpl
            composerImpl.startGroup(1089876336)
            val policy: MeasurePolicy

            // The default arrangement and alignment share one policy instance.
            if (alignment == ColumnDefaults.defaultArrangement && crossAxisAlignment == AlignmentCompanion.defaultHorizontal) {
                policy = EmptyMeasurePolicy
            } else {
                composerImpl.startGroup(511388516)
                // The non-short-circuit or makes both changed calls run every time, even when the
                // first one already reports a change.
                val nestedChanged = composerImpl.changed(alignment) or composerImpl.changed(crossAxisAlignment)
                var value = composerImpl.rememberedValue()
                // A new policy is built when an input changed or nothing has been remembered yet,
                // so equal inputs return the same cached object across recompositions.
                if (nestedChanged || value == ComposerMarkers.empty) {
                    val spacing = alignment.spacing()
                    value = LinearMeasurePolicy(2, null, alignment, spacing, HorizontalAlignmentWrapper(crossAxisAlignment))
                    composerImpl.updateRememberedValue(value)
                }
                composerImpl.endGroup(false)
                policy = value as MeasurePolicy
            }
            composerImpl.endGroup(false)
            return policy
        }
    }
}
