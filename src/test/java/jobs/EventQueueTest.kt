package jobs

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import db.EventQueries
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.CustomerSdk
import start.AppScreens
import work.OneTimeEventWork

/**
 * B3: the push SDK's event queue. With the server's `galvenor` setting on, signing in sends the
 * SDK's Mobile.AuthorizeCustomer event: the SDK starts (its database built, its queue checked:
 * AppInitializer kinds 1 and 2), the event is queued in its Room database (galvenor_events_table)
 * and its one-time sender is scheduled (kind 4). WorkManager runs the sender when its delay and
 * network constraint are met: the event goes to the SDK's delivery and leaves the database.
 */
@RunWith(RobolectricTestRunner::class)
class EventQueueTest {

    @Test
    fun aQueuedEventIsSentByTheWorkManagerJob() {
        AppScreens().use { app ->
            CustomerSdk.deliveredEvents.clear()
            app.server.menu.setting("galvenor", true)
            app.signIn()
            val context = RuntimeEnvironment.getApplication()
            val workManager = WorkManager.getInstance(context)
            val end = System.currentTimeMillis() + 10_000
            while (workManager.getWorkInfosForUniqueWork(OneTimeEventWork.TAG).get().isEmpty() && System.currentTimeMillis() < end) app.settle()
            val queued = EventQueries.loadOneTimeEvents()
            assertEquals(listOf("Mobile.AuthorizeCustomer"), queued.map { it.eventType })
            val work = workManager.getWorkInfosForUniqueWork(OneTimeEventWork.TAG).get().single()
            assertEquals(WorkInfo.State.ENQUEUED, work.state)
            assertTrue(CustomerSdk.deliveredEvents.isEmpty())

            val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
            driver.setInitialDelayMet(work.id)
            driver.setAllConstraintsMet(work.id)
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
            assertEquals(listOf("Mobile.AuthorizeCustomer" to queued.single().body), CustomerSdk.deliveredEvents.toList())
            assertTrue(EventQueries.loadOneTimeEvents().isEmpty())
        }
    }
}
