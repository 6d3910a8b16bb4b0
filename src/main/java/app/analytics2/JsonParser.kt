package app.analytics2

/**
 * The JSON module of the payment component that AppServices.resolvePayFeatures builds; it has no
 * state, so each component gets a fresh instance.
 */
class JsonParser
