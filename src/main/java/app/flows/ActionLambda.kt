/*
 * Adapts two stored arguments and a callback into a two-argument composable invoke, with c picking
 * the target: 0 calls d_2.w with a RegistrationViewModel and a RegistrationViewState, and any
 * other value calls PriceItem with a Modifier and Tips.
 */
package app.flows

import androidx.camera.extensions.internal.sessionprocessor.d_2
import app.bonus.flow.RegistrationViewModel
import app.bonus.flow.RegistrationViewState
import tips.Tips
import app.ui.layout.Modifier
import app.ui.menu.PriceItem
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import recompose.ChangedFlags

// Composable bodies passed as lambda arguments to other composables (content slots, item blocks).
class ActionLambda(val first: Any?, val second: Any?, val onAction: Function1<Any?, Unit>, val changed: Int, val c: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming Int is ignored. Instead the stored changed value has its lowest bit forced on
     * before ChangedFlags.update, so changed 4 becomes 5.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        when (this.c) {
            0 -> {
                // If first or second has the wrong type, the cast here or in the else branch
                // throws ClassCastException.
                d_2.w(first as RegistrationViewModel, second as RegistrationViewState, onAction, composer, ChangedFlags.update(changed or 1));
            }

            else -> {
                PriceItem(first as Modifier, second as Tips, onAction, composer, ChangedFlags.update(changed or 1));
            }
        };
    }
}
