package tracking

import analytics2.AnalyticsTracker
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * The tracker every analytics composite starts with: it keeps the environments and writes each
 * event, with its params and the current environments, to the log. Null environment values are
 * kept as absent keys.
 */
class DefaultTracker : AnalyticsTracker {

    private val environments = ConcurrentHashMap<String, Any>()

    override fun getEnvironments(): Map<String, Any?> = HashMap(environments)

    override fun setEnvironments(vararg environments: Pair<String, Any?>) {
        for ((key, value) in environments) {
            if (value == null) this.environments.remove(key) else this.environments[key] = value
        }
    }

    override fun track(event: String, vararg params: Pair<String, Any?>) {
        Log.d(TAG, "$event ${params.toMap()} environments=$environments")
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
