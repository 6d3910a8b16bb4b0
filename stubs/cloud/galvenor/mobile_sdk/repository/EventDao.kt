// Stand-in for the push SDK's events DAO (cloud.galvenor.mobile_sdk.repository, Room-generated in the
// SDK); the SDK itself is not served by any registry.
package cloud.galvenor.mobile_sdk.repository

/** Removes queued events (galvenor_events_table) by their transaction ids. */
class EventDao(private val database: GalvenorDatabase) {

    fun deleteEvent(transactionId: String) {
        database.openHelper.writableDatabase.delete("galvenor_events_table", "transactionId = ?", arrayOf(transactionId))
    }

    fun deleteEvents(transactionIds: List<*>) {
        if (transactionIds.isEmpty()) return
        val placeholders = transactionIds.joinToString(",") { "?" }
        database.openHelper.writableDatabase.delete(
            "galvenor_events_table",
            "transactionId IN ($placeholders)",
            transactionIds.map { it.toString() }.toTypedArray(),
        )
    }
}
