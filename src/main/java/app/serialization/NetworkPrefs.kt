package app.serialization

import android.content.Context
import android.content.SharedPreferences

class NetworkPrefs(context: Context) {
    /**
     * A preferences file separate from AuthStore's, opened in private mode.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("network_api", Context.MODE_PRIVATE)

    /**
     * The API base URL, stored under "url_key"; without a stored one it is the production API.
     * It ends in a slash, so paths are appended to it directly.
     */
    val baseUrl: String
        get() = prefs.getString("url_key", DEFAULT_BASE_URL) ?: DEFAULT_BASE_URL

    /**
     * The Pusher app key, stored beside the base URL under "pusher_key"; null while none is stored.
     */
    val pusherKey: String?
        get() = prefs.getString("pusher_key", null)

    /**
     * The Pusher server, stored under "pusher_url" beside the base URL; without a stored one it is
     * the app's own Pusher host.
     */
    val pusherUrl: String
        get() = prefs.getString("pusher_url", DEFAULT_PUSHER_URL) ?: DEFAULT_PUSHER_URL

    /**
     * The address suggestion service, stored under "suggestions_url" beside the base URL; without a
     * stored one it is the service's own host. It ends in a slash, like the base URL.
     */
    val suggestionsUrl: String
        get() = prefs.getString("suggestions_url", DEFAULT_SUGGESTIONS_URL) ?: DEFAULT_SUGGESTIONS_URL

    /**
     * The geocoder, stored under "geocoder_url" beside the base URL; without a stored one it is the
     * geocoder's own host. It ends in a slash, like the base URL.
     */
    val geocoderUrl: String
        get() = prefs.getString("geocoder_url", DEFAULT_GEOCODER_URL) ?: DEFAULT_GEOCODER_URL

    /**
     * The events API's base URL (the in-house analytics), stored under "events_url" beside the
     * base URL; without a stored one it is the app's own events host.
     */
    val eventsUrl: String
        get() = prefs.getString("events_url", DEFAULT_EVENTS_URL) ?: DEFAULT_EVENTS_URL

    companion object {
        const val DEFAULT_BASE_URL = "https://api.service.example/v4/"
        const val DEFAULT_EVENTS_URL = "https://events.service.example/v4/"
        const val DEFAULT_PUSHER_URL = "wss://pusher.service.example:443"
        const val DEFAULT_SUGGESTIONS_URL = "https://suggestions.service.example/"
        const val DEFAULT_GEOCODER_URL = "https://geocoder.service.example/"
    }
}
