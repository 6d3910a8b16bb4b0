package paymentcallbacks

import features.Feature

/**
 * Feature key of the payment service callbacks, looked up in FeatureRegistry by the component builders of
 * app.core.AppServices; it declares nothing beyond Feature.
 */
interface PaymentServiceCallbacks : Feature
