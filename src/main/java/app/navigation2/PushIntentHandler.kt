package app.navigation2

import android.content.Intent
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import analytics2.AnalyticsHelper.primaryAuth
import analytics2.AnalyticsHelper.renameMatchingEntries
import analytics2.AnalyticsHelper.secondaryAuth
import analytics2.AnalyticsHelper.tertiaryAuth
import analytics2.EventStore
import analytics2.EventStore.flushEvent
import features.FeatureRegistry
import kotlinx.coroutines.CoroutineScope
import pushapi.PushReceiver

internal class PushIntentHandler(
    val intentState: State<Intent?>,
    val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Throws IllegalStateException when no PushReceiver feature is registered.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (FeatureRegistry.providers[PushReceiver::class.java]?.get() as? PushReceiver
            ?: throw IllegalStateException("${PushReceiver::class.simpleName} feature not found")).let { pushReceiver ->
            val push = pushReceiver.parse(intentState.value)
            // An empty push gives a null routing here, so it falls through to the intent's data
            // URI below.
            val routing = push["click_action"] as String?

            if (push.isNotEmpty()) {
                var commonParams = push.renameMatchingEntries(
                    listOf(
                        "message_id" to "push_id"
                    ),
                    "campaign_type",
                    "campaign_name",
                    "campaign_id",
                    "message_id",
                    "push_id",
                )

                // An empty click_action adds no routing parameter and is not passed to
                // DeepLinks.route either.
                if (!routing.isNullOrEmpty()) {
                    commonParams += "routing" to routing.toRouting()
                }

                primaryAuth.track("push_opened", *commonParams)
                secondaryAuth.track("push_opened", *commonParams)

                // "add_to_cart" stays sticky for this tracker until "purchase" is tracked
                synchronized(EventStore.eventsByUser) {
                    // Set before the flushEvent calls so the sticky pairing exists when
                    // add_to_cart is tracked; the key is the tracker's toString.
                    EventStore.eventAliases.getOrPut(tertiaryAuth.toString()) { LinkedHashMap() }["add_to_cart"] = "purchase"
                }
                tertiaryAuth.flushEvent("add_to_cart", *commonParams)
                tertiaryAuth.flushEvent("purchase", *commonParams)
            }

            when {
                //has routing
                !routing.isNullOrEmpty() -> DeepLinks.route(routing, navController)

                //push data was received
                else -> intentState.value?.data?.let { DeepLinks.route(it.toString(), navController) }
            }
        }
    }

}
