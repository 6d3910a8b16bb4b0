package app.analytics2

/**
 * A module of the push feature's component ([push.PushGateway]); it holds no state, each
 * component gets its own instances.
 */
class PushModule
