// Stand-in for the push SDK's events queries (cloud.galvenor.*), which the app imports as
// db.EventQueries; the SDK itself is not served by any registry.
package db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.core.AppServices
import cloud.galvenor.mobile_sdk.models.Event

/**
 * Queues, reads and removes the events queued in the SDK's database (galvenor_events_table), which
 * AppInitializer kind 1 builds and keeps in [AppServices.galvenorDatabase].
 */
object EventQueries {

    private fun database() =
        checkNotNull(AppServices.galvenorDatabase) { "galvenor_db is not built" }.openHelper

    /** The queued one-time events, oldest first; throws while the database is not built. */
    @JvmField
    val loadOneTimeEvents: () -> List<Event> = {
        database().readableDatabase
            .query("SELECT * FROM galvenor_events_table ORDER BY enqueueTimestamp")
            .use { cursor ->
                val events = ArrayList<Event>(cursor.count)
                while (cursor.moveToNext()) {
                    events.add(
                        Event(
                            cursor.getLong(cursor.getColumnIndexOrThrow("uid")),
                            cursor.getString(cursor.getColumnIndexOrThrow("eventType")),
                            cursor.getString(cursor.getColumnIndexOrThrow("transactionId")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("enqueueTimestamp")),
                            cursor.getString(cursor.getColumnIndexOrThrow("additionalFields")),
                            cursor.getString(cursor.getColumnIndexOrThrow("body")),
                        )
                    )
                }
                events
            }
    }

    /** Queues an event of [eventType] with its [body], stamped now; throws while the database is not built. */
    fun insert(eventType: String, transactionId: String, body: String) {
        val row = ContentValues().apply {
            put("eventType", eventType)
            put("transactionId", transactionId)
            put("enqueueTimestamp", System.currentTimeMillis())
            put("body", body)
        }
        database().writableDatabase.insert("galvenor_events_table", SQLiteDatabase.CONFLICT_NONE, row)
    }

    /** Removes a sent event from the queue. */
    fun delete(uid: Long) {
        database().writableDatabase.delete("galvenor_events_table", "uid = ?", arrayOf(uid))
    }
}
