package app.flow

import app.discovery.GroupedSearchCategories
import app.push.PushReceiverImpl
import app.search.event.SearchState
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import push.messaging.GalvenorInitializer

/**
 * One listener class for several callers; [kind] picks what it does with [capture].
 * Kind 18: the FCM token read after sign-in goes to the push feature (capture: the
 * GalvenorInitializer), as a new token does.
 * As a state reducer, kind 7: the search screen shows only the grouped categories in capture.
 */
class StateUpdater(private val kind: Int, private val capture: Any?) : OnSuccessListener<String>, (Any?) -> Any? {

    override fun invoke(state: Any?): Any? = when (kind) {
        7 -> (state as SearchState).copy(categories = persistentListOf(capture as GroupedSearchCategories))
        else -> state
    }

    override fun onSuccess(result: String) {
        when (kind) {
            18 -> with((capture as GalvenorInitializer).pushFeature as PushReceiverImpl) {
                launch { galvenorPushTokenCase("FCM", result) }
            }
        }
    }
}
