package rj

/**
 * The order-feedback (tips) feature's module; the component that holds it builds the feature's
 * view model from its dependencies.
 */
class OrderFeedbackModule
