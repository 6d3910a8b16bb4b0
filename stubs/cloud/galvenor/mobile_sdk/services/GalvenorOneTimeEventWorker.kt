// Stand-in for the push SDK's one-time event sender
// (cloud.galvenor.mobile_sdk.services.GalvenorOneTimeEventWorker); the SDK itself is not served by
// any registry.
package cloud.galvenor.mobile_sdk.services

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler
import db.EventQueries
import sdk.CustomerSdk

/**
 * The WorkManager job that sends the one-time events queued in the SDK's database: each is handed
 * to the SDK's delivery ([CustomerSdk.deliver]) and then removed from the database.
 */
class GalvenorOneTimeEventWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val events = LoggingExceptionHandler.runCatching(emptyList(), EventQueries.loadOneTimeEvents)
        for (event in events) {
            CustomerSdk.deliver(event.eventType, event.body ?: "{}")
            EventQueries.delete(event.uid)
        }
        return Result.success()
    }
}
