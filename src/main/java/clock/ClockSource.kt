package clock

import app.onboarding.component.FeatureFactory

/** Source of the state component (app.state.StateHolder), registered under StateContract. */
object ClockSource {

    /** Builds a new StateHolder on each get() (app.onboarding.component.FeatureFactory type 11). */
    @JvmField
    val instance: FeatureFactory = FeatureFactory(11)
}
