package app.theme

import android.content.Context
import android.content.SharedPreferences
import app.appearance.AppTheme
import app.theme.repository.SettingThemeRepository

/**
 * Keeps the app settings, such as the chosen theme under the "theme" key, in shared preferences.
 */
class SettingsRepository(context: Context) : SettingThemeRepository {

    val preferences: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    companion object {
        /**
         * The int a theme is stored as.
         */
        @JvmStatic
        fun themeCode(theme: AppTheme): Int = when (theme) {
            AppTheme.SYSTEM -> 0
            AppTheme.LIGHT -> 1
            AppTheme.DARK -> 2
        }
    }
}
