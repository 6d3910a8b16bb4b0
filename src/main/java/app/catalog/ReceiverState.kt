package app.catalog

/**
 * Whether the catalog screen takes location updates to offer a nearby address: DISABLED after a
 * recent cancel of the offer, HOLDING until updates may start, RECEIVING while they run.
 */
enum class ReceiverState {
    DISABLED,
    HOLDING,
    RECEIVING
}
