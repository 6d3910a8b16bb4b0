package sources

import app.onboarding.component.FeatureFactory

/**
 * Source of the activity component holder (injection.ComponentHolder over AppServices), registered
 * under ComponentProvider.
 */
object ProviderSource {

    /** Builds the component holder (app.onboarding.component.FeatureFactory type 4). */
    @JvmField
    val instance: FeatureFactory = FeatureFactory(4)
}
