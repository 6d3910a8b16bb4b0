package app.flow

import app.push.PushReceiverImpl
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.launch
import push.messaging.GalvenorInitializer

/**
 * One listener class for several callers; [kind] picks what it does with [capture].
 * Kind 18: the FCM token read after sign-in goes to the push feature (capture: the
 * GalvenorInitializer), as a new token does.
 */
class StateUpdater(private val kind: Int, private val capture: Any?) : OnSuccessListener<String> {

    override fun onSuccess(result: String) {
        when (kind) {
            18 -> with((capture as GalvenorInitializer).pushFeature as PushReceiverImpl) {
                launch { galvenorPushTokenCase("FCM", result) }
            }
        }
    }
}
