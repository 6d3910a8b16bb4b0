package appicon

import appicondata.AppIconStorage
import app.theme.ui.AppIconTransform
import appiconmodel.AppIcon
import app.theme.AppIconModifier
import app.theme.AppIconRepository
import com.google.android.gms.internal.measurement.h4_2

/**
 * Controller holding the current application icon state
 */
class AppIconController(
    appIconRepository: AppIconStorage,
    appIconModifier: AppIconTransform
) : AppIconProvider {

    private val appIconRepository: AppIconRepository = appIconRepository
    private val appIconModifier: AppIconModifier = appIconModifier

    // Current icon state
    private var currentIcon = AppIcon.Default
    /**
     * The flow starts at AppIcon.Default, the same value that currentIcon holds.
     */
    private val currentIconFlow = h4_2.a(currentIcon)

    /**
     * This is the same flow object, not a copy, so collectors see every value it gets.
     */
    val iconFlow = currentIconFlow
}
