/*
 * Receives Firebase Cloud Messaging callbacks and bridges them to the Galvenor customer SDK and to
 * the app's PushReceiverImpl. Each incoming intent's parameters are merged into the shared
 * liveParams map, keyed by message id. For each received message the SDK gets the first chance;
 * only messages it does not handle are recorded, and those that carry both a title and a body are
 * also shown as a notification that opens the receiver's activity. New tokens go both to the
 * receiver's token case, in a coroutine, and to the SDK. The push feature must be a
 * PushReceiverImpl, or the casts in each callback fail.
 */
package push.messaging

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.push.PushReceiverImpl
import android.app.NotificationChannel
import sdk.CustomerSdk
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import di.MainProcessInitializer
import javax.inject.Provider
import features.FeatureRegistry
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pushapi.PushReceiver

/**
 * Получение пушей от Galvenor
 */
abstract class GalvenorMessagingService : FirebaseMessagingService() {

    /**
     * Construction fails with IllegalStateException when no provider is registered or it yields
     * something that is not a PushReceiver.
     */
    val pushFeature: PushReceiver =
        (FeatureRegistry.features[PushReceiver::class.java] as Provider?)?.get() as? PushReceiver
            ?: throw IllegalStateException("${PushReceiver::class.simpleName} feature not found")

    final override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        with(pushFeature as PushReceiverImpl) {
            liveParams.update {
                val params = extractIntentParams(intent)
                // The key is message_id, else push_id, else an empty string; a later entry with
                // the same key replaces the earlier one in the map.
                val key = params["message_id"] ?: params["push_id"] ?: ""
                it + (key to params)
            }
        }
    }

    final override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Galvenor handles its own pushes and reports whether it did
        val isHandledByGalvenor = runCatching {
            // Any exception thrown by the SDK counts as not handled, so the push falls through to
            // local handling.
            CustomerSdk.onMessageReceived(applicationContext, message.data)
        }.getOrDefault(false)

        // Only pushes that Galvenor did not handle are stored and shown here.
        if (!isHandledByGalvenor) {
            val uniqueKey = message.messageId

            val title = message.notification?.title
            val text = message.notification?.body

            val messageData: Map<String, String>? = message.data

            with(pushFeature as PushReceiverImpl) {
                // The added keys come last and override same-named data keys: a data push_id of
                // "a" is replaced by the message id, or by "" when there is no id.
                val params = messageData.orEmpty() + mapOf(
                    "push_id" to (uniqueKey ?: ""),
                    "title" to title.orEmpty(),
                    "text" to text.orEmpty()
                )
                liveParams.update {
                    // The map key falls back to the push_id from the raw data, not from params,
                    // where it was overwritten, and then to an empty string.
                    it + ((uniqueKey ?: messageData?.get("push_id").orEmpty()) to params)
                }
                if (!title.isNullOrEmpty() && !text.isNullOrEmpty()) {
                    val manager = context.getSystemService("notification") as NotificationManager
                    if (Build.VERSION.SDK_INT >= 26) {
                        // Registering a channel id that already exists does not create a second
                        // channel.
                        manager.createNotificationChannel(
                            NotificationChannel(MainProcessInitializer.PUSH_CHANNEL_ID, applicationInfo.loadLabel(packageManager), NotificationManager.IMPORTANCE_DEFAULT)
                        )
                    }
                    val intent = Intent(context, activityClass)
                    // Every parameter is carried into the activity as a string extra.
                    for ((key, value) in HashMap(params)) {
                        intent.putExtra(key, value)
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // With request code 0 and FLAG_UPDATE_CURRENT, a newer push overwrites the
                    // extras of the pending intent created for an earlier one.
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val builder = NotificationCompat.Builder(context, "PUSH_RECEIVER_CHANNEL_ID")
                        // The app's own notification icon is not among the resources here.
                        .setSmallIcon(android.R.drawable.stat_notify_chat)
                        .setColor(-16777216)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                    // Fixed id 0 means each new notification replaces the one already shown.
                    manager.notify(0, builder.build())
                }
            }
        }
    }

    /**
     * The token goes both to the push feature's token case and to the Galvenor SDK.
     */
    final override fun onNewToken(token: String) {
        with(pushFeature as PushReceiverImpl) {
            // Runs in the receiver's coroutine scope, so this callback does not wait for the token
            // case to finish.
            launch {
                galvenorPushTokenCase("FCM", token)
            }
        }

        // The SDK is notified straight away, whether or not the coroutine above has finished.
        CustomerSdk.onNewToken(applicationContext, token)
    }
}
