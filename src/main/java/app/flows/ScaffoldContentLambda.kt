package app.flows

import app.bonus.flow.RegistrationViewModel
import app.bonus.flow.StoreActionLambda
import app.ui.compose2.StateHolder
import app.ui.menu.Providers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.fastrunkitchen.R
import com.google.android.gms.internal.measurement.m4_2
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3 as StateReducer
import res.Strings

// Composable bodies passed as lambda arguments to other composables (content slots, item blocks).
class ScaffoldContentLambda(val viewModel: RegistrationViewModel, val c: Int) : Lambda<Any?>(3), StateReducer {
    /**
     * The content depends on c. 0 shows a try-again button, 1 passes StoreActionLambda 7 on, and
     * any other value shows an awesome button.
     */
    fun renderScaffold(scope: StateHolder, composer: Composer, changed: Int) {
        when (c) {
            0 -> {
                // skip when nothing changed and the composer is skipping
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Each case wraps the view model in its own StoreActionLambda index: 4 here, then
                // 7 and 8 below.
                Providers.ActionButton(Strings.stringResource(R.string.try_again, composer), null, false, false, false, StoreActionLambda(viewModel, 4), composer, 0, 30);
            }

            1 -> {
                // This is the same skip test as case 0. The mask 0x51 keeps bits 0, 4 and 6, and
                // 16 means only bit 4 is set.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                m4_2.P(StoreActionLambda(viewModel, 7), composer, 0);
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                Providers.ActionButton(Strings.stringResource(R.string.awesome, composer), null, false, false, false, StoreActionLambda(viewModel, 8), composer, 0, 30);
            }
        };
    }

    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        // The casts are unchecked. A receiver that is not a StateHolder, or a changed value that
        // is not an Int, throws ClassCastException.
        renderScaffold(receiver as StateHolder, composer as Composer, (changed as Int));
        return Unit
    }
}
