// Stand-in for the Galvenor push SDK's entry point (cloud.galvenor.*), which the app imports as
// sdk.CustomerSdk; the SDK itself is not served by any registry.
package sdk

import android.content.Context
import android.content.Intent
import androidx.navigation.compose.AppInitializer
import cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler
import cloud.galvenor.mobile_sdk.utils.c_2
import db.EventQueries
import java.util.UUID
import work.OneTimeEventWork
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import java.util.concurrent.ConcurrentLinkedQueue
import logging.SdkLogger
import push.PushServiceHandler

/**
 * Keeps the configuration and push services the SDK was last initialised with, and queues the
 * events the app sends, as JSON, in its database, from which its one-time event sender delivers
 * them.
 */
object CustomerSdk {

    @Volatile
    var configuration: GalvenorConfiguration? = null
        private set

    @Volatile
    var pushServices: List<PushServiceHandler> = emptyList()
        private set

    /**
     * The SDK's delivery (its own server, which can't be had here): the events the SDK's one-time
     * event sender handed on, as (event name, JSON body) pairs, in the order they were sent.
     */
    val deliveredEvents: ConcurrentLinkedQueue<Pair<String, String>> = ConcurrentLinkedQueue()

    /** The data of the SDK's own pushes it took ([onMessageReceived]), in order. */
    val receivedPushes: ConcurrentLinkedQueue<Map<String, String>> = ConcurrentLinkedQueue()

    /**
     * A later call replaces the configuration and push services of an earlier one. On the SDK's
     * thread it then builds its database (AppInitializer kind 1) and checks its event queue for
     * events waiting too long (kind 2), as the SDK's start does.
     */
    fun init(
        context: Context,
        configuration: GalvenorConfiguration,
        pushServices: List<PushServiceHandler>,
    ) {
        SdkInitializer.initialize(context)
        SdkLogger.isLoggingEnabled = configuration.isLogging
        this.configuration = configuration
        this.pushServices = pushServices
        SdkLogger.debug(this, "init for ${configuration.packageName} ${configuration.versionName}")
        c_2.u.L {
            AppInitializer(context, 1).invoke()
            AppInitializer(context, 2).invoke()
        }
    }

    /**
     * Queues the event in the SDK's database (galvenor_events_table) on the SDK's thread and
     * schedules the one-time event sender (AppInitializer kind 4); before [init] has built the
     * database the event is dropped, with a log line.
     */
    fun sendEvent(context: Context, eventName: String, eventJson: String) {
        c_2.u.L {
            LoggingExceptionHandler.runCatching(Unit) {
                EventQueries.insert(eventName, UUID.randomUUID().toString(), eventJson)
                SdkLogger.debug(this, "event $eventName queued: $eventJson")
                OneTimeEventWork.schedule(context)
            }
        }
    }

    /** Hands a queued event to the SDK's delivery ([deliveredEvents]); the one-time sender calls it. */
    fun deliver(eventName: String, eventJson: String) {
        deliveredEvents.add(eventName to eventJson)
    }

    /** Extra with which the SDK marks the notifications it shows: the push's id. */
    const val EXTRA_PUSH_ID = "galvenor_push_id"

    /** Extra of the SDK's notifications that carries the link the push opens. */
    const val EXTRA_PUSH_URL = "galvenor_push_url"

    /**
     * Reports a click on one of the SDK's own pushes and returns true; any other intent gives
     * false.
     */
    fun onPushClicked(context: Context, intent: Intent): Boolean {
        val pushId = intent.getStringExtra(EXTRA_PUSH_ID) ?: return false
        sendEvent(context, "push_clicked", "{\"push_id\":\"$pushId\"}")
        return true
    }

    /** The link of an SDK push intent, or null when it carries none. */
    fun getUrlFromPushIntent(intent: Intent): String? = intent.getStringExtra(EXTRA_PUSH_URL)

    /** The push token the SDK's own pushes are sent to; the last one handed in. */
    @Volatile
    var pushToken: String? = null
        private set

    /** Keeps the device's new push token (Firebase's) for the SDK's own pushes. */
    fun onNewToken(context: Context, token: String) {
        pushToken = token
        SdkLogger.debug(this, "new push token")
    }

    /**
     * Takes one of the SDK's own pushes (its data carries [EXTRA_PUSH_ID]), reports its delivery and
     * returns true; any other message gives false and is left to the app.
     */
    fun onMessageReceived(context: Context, data: Map<String, String>): Boolean {
        val pushId = data[EXTRA_PUSH_ID] ?: return false
        receivedPushes.add(data)
        sendEvent(context, "push_delivered", "{\"push_id\":\"$pushId\"}")
        return true
    }

    /** Lets the SDK see an intent delivered to an already running activity. */
    fun onNewIntent(intent: Intent?) {
        SdkLogger.debug(this, "new intent: ${intent?.action} ${intent?.data}")
    }
}
