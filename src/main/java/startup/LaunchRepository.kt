package startup

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import logging.AnalyticsLogger

/**
 * Receives AppsFlyer's install-conversion and deep-link attribution results. Results are logged;
 * a failed attribution is reported to the error listeners.
 */
class LaunchRepository : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        Log.d(TAG, "conversion data: $data")
    }

    override fun onConversionDataFail(error: String?) {
        report("conversion data failed: $error")
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        Log.d(TAG, "app open attribution: $data")
    }

    override fun onAttributionFailure(error: String?) {
        report("attribution failed: $error")
    }

    private fun report(message: String) {
        val error = IllegalStateException(message)
        AnalyticsLogger.listeners.forEach { listener ->
            listener.onError(this, message, error)
        }
    }

    private companion object {
        const val TAG = "AppsFlyer"
    }
}
