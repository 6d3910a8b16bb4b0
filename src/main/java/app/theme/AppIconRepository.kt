package app.theme

import android.content.Context
import android.content.SharedPreferences
import app.appearance.AppIcon

/**
 * Keeps the chosen launcher icon, under the "app_icon" key, in shared preferences.
 */
class AppIconRepository(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("app_icon", Context.MODE_PRIVATE)

    companion object {
        /**
         * The int an icon is stored as.
         */
        @JvmStatic
        fun getIconId(icon: AppIcon): Int = when (icon) {
            AppIcon.Default -> 0
        }
    }
}
