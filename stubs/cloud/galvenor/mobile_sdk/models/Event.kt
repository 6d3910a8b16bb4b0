// Stand-in for the push SDK's queued event (cloud.galvenor.mobile_sdk.models.Event); the SDK itself
// is not served by any registry.
package cloud.galvenor.mobile_sdk.models

/**
 * One row of the SDK's galvenor_events_table: an event waiting to be sent, with the time it was
 * queued (milliseconds since the epoch).
 */
data class Event(
    val uid: Long,
    val eventType: String,
    val transactionId: String,
    val enqueueTimestamp: Long,
    val additionalFields: String?,
    val body: String?,
)
