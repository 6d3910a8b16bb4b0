package pushapi

import android.content.Intent
import features.Feature

/**
 * Push feature API, looked up in the feature registry by this type.
 */
interface PushReceiver : Feature {

    /**
     * The push parameters carried by [intent]; empty when it holds no push.
     */
    fun parse(intent: Intent?): Map<String, Any?>
}
