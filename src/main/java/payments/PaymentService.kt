package payments

import features.Feature

/**
 * Feature key of the payment service, looked up in FeatureRegistry by the component builders of
 * app.core.AppServices; it declares nothing beyond Feature.
 */
interface PaymentService : Feature
