package app.serialization

import android.content.Context
import android.content.SharedPreferences

class NetworkPrefs(context: Context) {
    /**
     * A preferences file separate from AuthStore's, opened in private mode.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("network_api", Context.MODE_PRIVATE)
}
