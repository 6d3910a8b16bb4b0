/*
 * Duration scale that always reports a constant factor of 1f.
 */
package app.util2

import androidx.compose.ui.MotionDurationScale as DurationScale

class UnitDensity : DurationScale {
    override val scaleFactor: Float
        get() = 1f
}
