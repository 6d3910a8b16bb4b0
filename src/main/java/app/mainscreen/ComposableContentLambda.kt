package app.mainscreen

import animation2.ComposeChangedFlags
import app.navigation2.AddressSection
import app.navigation3.AddressState
import app.ui.compose2.ThemeState
import androidx.compose.runtime.Composer

class ComposableContentLambda(
    val themeState: ThemeState,
    val addressState: AddressState,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * The incoming Int is ignored; the stored changed flags are always used, with their lowest bit
     * forced on.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Restarts the section with the change flags it was first called with
        AddressSection(themeState, addressState, composer, ComposeChangedFlags.updateChangedFlags(changed or 1))
    }
}
