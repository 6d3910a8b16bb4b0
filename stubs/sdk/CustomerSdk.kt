// Stand-in for the Galvenor push SDK's entry point (cloud.galvenor.*), which the app imports as
// sdk.CustomerSdk; the SDK itself is not served by any registry.
package sdk

import android.content.Context
import android.content.Intent
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import java.util.concurrent.ConcurrentLinkedQueue
import logging.SdkLogger
import push.PushServiceHandler

/**
 * Keeps the configuration and push services the SDK was last initialised with, and queues the
 * events the app sends, as JSON, for delivery.
 */
object CustomerSdk {

    @Volatile
    var configuration: GalvenorConfiguration? = null
        private set

    @Volatile
    var pushServices: List<PushServiceHandler> = emptyList()
        private set

    /**
     * Events not yet delivered, as (event name, JSON body) pairs, oldest first.
     */
    val pendingEvents: ConcurrentLinkedQueue<Pair<String, String>> = ConcurrentLinkedQueue()

    /**
     * A later call replaces the configuration and push services of an earlier one.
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
    }

    fun sendEvent(context: Context, eventName: String, eventJson: String) {
        pendingEvents.add(eventName to eventJson)
        SdkLogger.debug(this, "event $eventName queued: $eventJson")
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
        sendEvent(context, "push_delivered", "{\"push_id\":\"$pushId\"}")
        return true
    }

    /** Lets the SDK see an intent delivered to an already running activity. */
    fun onNewIntent(intent: Intent?) {
        SdkLogger.debug(this, "new intent: ${intent?.action} ${intent?.data}")
    }
}
