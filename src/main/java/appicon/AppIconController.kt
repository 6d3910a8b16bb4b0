package appicon

import app.appearance.AppIcon
import app.theme.AppIconModifier
import app.theme.AppIconRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Controller holding the current application icon state
 */
class AppIconController(
    appIconRepository: AppIconRepository,
    appIconModifier: AppIconModifier
) : AppIconProvider {

    @JvmField
    val appIconRepository: AppIconRepository = appIconRepository
    @JvmField
    val appIconModifier: AppIconModifier = appIconModifier

    // Current icon state
    @JvmField
    var currentIcon = AppIcon.Default
    /**
     * The flow starts at AppIcon.Default, the same value that currentIcon holds.
     */
    @JvmField
    val currentIconFlow = MutableStateFlow(currentIcon)

    /**
     * This is the same flow object, not a copy, so collectors see every value it gets.
     */
    val iconFlow = currentIconFlow

    companion object {
        /**
         * The launcher component (activity) that shows [icon]; the default icon is the main
         * activity's own launcher entry.
         */
        @JvmStatic
        fun componentName(icon: AppIcon): String = when (icon) {
            AppIcon.Default -> "ru.veldarex.MainActivity"
        }
    }
}
