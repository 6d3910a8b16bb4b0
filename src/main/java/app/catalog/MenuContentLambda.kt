/*
 * Wraps the menu's actions content as a three-argument callable: invoke takes the scope, the
 * composer and the change flags, works out whether the scope changed, and then either skips the
 * group or calls ActionsSection with the captured navigation, the callbacks and the current
 * isDisabled value.
 */
package app.catalog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.telsator.PaymentNavigation
import kotlin.jvm.internal.Lambda

/**
 * Content lambda of the menu that renders [ActionsSection] unless the
 * composition can be skipped.
 */
internal class MenuContentLambda(
    val navBackStackEntry: m5.k_2,
    val navigation: PaymentNavigation,
    val onBack: () -> Unit,
    val onOpen: (Any) -> Unit,
    val onClose: (Any) -> Unit,
    val isDisabled: State<Boolean>,
    val owner: CatalogViewModel
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        val scope = p1 as v0.t_2
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 0xe) == 0) {
            // With no flags passed for the scope, this asks the composer instead; for example,
            // changed 0 with an unchanged scope gives 2, and 2 and 0x5b is 2, not 18, so the
            // section is still drawn.
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ActionsSection(
                scope,
                navBackStackEntry,
                navigation,
                isDisabled.value,
                ReaderViewModel(owner, 4),
                onBack,
                onOpen,
                onClose,
                composer,
                (changed and 0xe) or 0x240
            )
        }
    }
}
