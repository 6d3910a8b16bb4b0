package targeting

import app.onboarding.component.FeatureFactory

/** Source of the order-status component, registered under OrderStatusApi. */
object ResponseModelThree {

    /**
     * Builds the order-status binding over the registered ResourceSource and ApiModel
     * (app.onboarding.component.FeatureFactory type 14).
     */
    @JvmField
    val instance: FeatureFactory = FeatureFactory(14)
}
