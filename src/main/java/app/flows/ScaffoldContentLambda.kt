package app.flows

import app.bonus.flow.RegistrationViewModel
import app.bonus.flow.StoreActionLambda
import androidx.compose.foundation.layout.BoxScope
import app.ui.menu.Providers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import com.fastrunkitchen.R
import registrationui.WelcomeBonusSkipButton
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3
import androidx.compose.ui.res.stringResource

// Composable bodies passed as lambda arguments to other composables (content slots, item blocks).
class ScaffoldContentLambda(val viewModel: RegistrationViewModel, val c: Int) {
    /**
     * The content depends on c. 0 shows a try-again button, 1 passes StoreActionLambda 7 on, and
     * any other value shows an awesome button.
     */
    @Composable
    fun renderScaffold(scope: BoxScope) {
        when (c) {
            0 -> {
                // Each case wraps the view model in its own StoreActionLambda index: 4 here, then
                // 7 and 8 below.
                Providers.ActionButton(stringResource(R.string.try_again), StoreActionLambda(viewModel, 4));
            }

            1 -> {
                WelcomeBonusSkipButton(StoreActionLambda(viewModel, 7));
            }

            else -> {
                Providers.ActionButton(stringResource(R.string.awesome), StoreActionLambda(viewModel, 8));
            }
        };
    }

    @Composable
    operator fun invoke(receiver: Any?): Any? {
        // The casts are unchecked. A receiver that is not a BoxScope, or a changed value that
        // is not an Int, throws ClassCastException.
        renderScaffold(receiver as BoxScope);
        return Unit
    }
}
