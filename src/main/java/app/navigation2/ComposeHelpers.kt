package app.navigation2

import app.onboarding.component.FeatureFactory

/** Holder of the basket component's source, registered under ComboContract. */
object ComposeHelpers {

    /**
     * Builds the basket feature component from the registered features
     * (app.onboarding.component.FeatureFactory type 5).
     */
    @JvmField
    val cachePool: FeatureFactory = FeatureFactory(5)
}
