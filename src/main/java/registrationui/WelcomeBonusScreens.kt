package registrationui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bonus.flow.OnApplyPromoCodeClickedEvent
import app.bonus.flow.OnTryAgainClickedEvent
import app.bonus.flow.OnWelcomeSuccessClickedEvent
import app.bonus.flow.OpenPromocodeFailEffect
import app.bonus.flow.OpenPromocodeSuccessEffect
import app.bonus.flow.OpenWelcomeBonusesEffect
import app.bonus.flow.PromoCodeChangedEvent
import app.bonus.flow.RegistrationViewModel
import app.bonus.flow.RegistrationViewState
import app.bonus.flow.ScreenOpenedEvent
import com.fastrunkitchen.R

/**
 * The welcome bonus step of a new user: the bonuses the registration gives, a promo code to apply
 * and skipping it.
 */
@Composable
fun WelcomeBonusStartScreen(viewModel: RegistrationViewModel, state: RegistrationViewState) {
    LaunchedEffect(Unit) { viewModel.dispatch(ScreenOpenedEvent(OpenWelcomeBonusesEffect())) }
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Text(stringResource(R.string.welcome_bonus_amount, state.welcomeBonuses))
        TextField(state.promoCode, { viewModel.dispatch(PromoCodeChangedEvent(it)) }, enabled = !state.isLoading)
        TextButton(onClick = { viewModel.dispatch(OnApplyPromoCodeClickedEvent.instance) }, enabled = !state.isLoading) {
            Text(stringResource(R.string.welcome_bonus_apply))
        }
        TextButton(onClick = { viewModel.dispatch(OnWelcomeSuccessClickedEvent.instance) }, enabled = !state.isLoading) {
            Text(stringResource(R.string.registration_skip))
        }
    }
}

/** The promo code was applied: the bonuses the user has now, and going on to the menu. */
@Composable
fun WelcomeBonusSuccessScreen(viewModel: RegistrationViewModel, state: RegistrationViewState) {
    LaunchedEffect(Unit) { viewModel.dispatch(ScreenOpenedEvent(OpenPromocodeSuccessEffect())) }
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Text(stringResource(R.string.welcome_success_title))
        Text(stringResource(R.string.welcome_bonus_amount, state.bonuses))
        TextButton(onClick = { viewModel.dispatch(OnWelcomeSuccessClickedEvent.instance) }, enabled = !state.isLoading) {
            Text(stringResource(R.string.welcome_bonus_continue))
        }
    }
}

/** The promo code was refused: trying another one, or going on without it. */
@Composable
fun WelcomeBonusFailScreen(viewModel: RegistrationViewModel, state: RegistrationViewState) {
    LaunchedEffect(Unit) { viewModel.dispatch(ScreenOpenedEvent(OpenPromocodeFailEffect())) }
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Text(stringResource(R.string.welcome_fail_title))
        Text(stringResource(R.string.welcome_fail_text))
        TextButton(onClick = { viewModel.dispatch(OnTryAgainClickedEvent.instance) }) {
            Text(stringResource(R.string.welcome_bonus_try_again))
        }
        TextButton(onClick = { viewModel.dispatch(OnWelcomeSuccessClickedEvent.instance) }, enabled = !state.isLoading) {
            Text(stringResource(R.string.registration_skip))
        }
    }
}
