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

    private val appIconRepository: AppIconRepository = appIconRepository
    private val appIconModifier: AppIconModifier = appIconModifier

    // Current icon state
    private var currentIcon = AppIcon.Default
    /**
     * The flow starts at AppIcon.Default, the same value that currentIcon holds.
     */
    private val currentIconFlow = MutableStateFlow(currentIcon)

    /**
     * This is the same flow object, not a copy, so collectors see every value it gets.
     */
    val iconFlow = currentIconFlow
}
