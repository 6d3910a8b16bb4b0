package startup

import app.onboarding.component.FeatureFactory

/** Source of the remote settings feature, registered under FeatureApi. */
object ApplicationInitializer {

    /** Builds the remote settings holder (app.onboarding.component.FeatureFactory type 0). */
    @JvmField
    val instance: FeatureFactory = FeatureFactory(0)
}
