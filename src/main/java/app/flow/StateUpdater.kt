package app.flow

import app.discovery.GroupedSearchCategories
import app.push.PushReceiverImpl
import app.search.event.SearchState
import app.model.SuperGroupDetail
import app.supergroup.SuperGroupHat
import app.supergroup.SuperGroupState
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import push.messaging.GalvenorInitializer

/**
 * One listener class for several callers; [kind] picks what it does with [capture].
 * Kind 18: the FCM token read after sign-in goes to the push feature (capture: the
 * GalvenorInitializer), as a new token does.
 * As a state reducer, kind 7: the search screen shows only the grouped categories in capture.
 * Kind 10: the super-group screen shows the refreshed group in capture (a SuperGroupDetail): its
 * source, title and no-content texts; loading ends.
 */
class StateUpdater(private val kind: Int, private val capture: Any?) : OnSuccessListener<String>, (Any?) -> Any? {

    override fun invoke(state: Any?): Any? = when (kind) {
        7 -> (state as SearchState).copy(categories = persistentListOf(capture as GroupedSearchCategories))
        10 -> (state as SuperGroupState).let { current ->
            val detail = capture as SuperGroupDetail
            current.copy(
                loading = false,
                currentSource = detail.source ?: current.currentSource,
                hat = SuperGroupHat(
                    detail.titleColor,
                    detail.title ?: current.hat.title,
                    detail.noContentImage.orEmpty(),
                    detail.noContentDescription.orEmpty(),
                ),
            )
        }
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
