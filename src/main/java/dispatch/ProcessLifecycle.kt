package dispatch

import app.onboarding.component.FeatureFactory

/** Source of the appliances component, registered under AppliancesApi. */
object ProcessLifecycle {

    /** Builds the appliances provider (app.onboarding.component.FeatureFactory type 9). */
    @JvmField
    val instance: FeatureFactory = FeatureFactory(9)
}
