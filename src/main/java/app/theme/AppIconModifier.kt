package app.theme

import android.content.Context

/**
 * What switching the launcher icon needs: the context whose package manager toggles the launcher
 * components, and the name of the app package that holds them.
 */
class AppIconModifier(
    val context: Context,
    val packageName: String,
)
