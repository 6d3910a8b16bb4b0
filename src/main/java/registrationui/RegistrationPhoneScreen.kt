package registrationui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bonus.flow.OnAdAccessCheckedEvent
import app.bonus.flow.OnRequestCodeClickedEvent
import app.bonus.flow.OnSkipClickedEvent
import app.bonus.flow.OpenPhoneEffect
import app.bonus.flow.PersonalDataCheckedEvent
import app.bonus.flow.PhoneChangedEvent
import app.bonus.flow.RegistrationViewModel
import app.bonus.flow.RegistrationViewState
import app.bonus.flow.ScreenOpenedEvent
import com.fastrunkitchen.R

/**
 * The phone step of the registration: the ten-digit phone, the personal data and advertising
 * consents, the code request and skipping the registration. The view model sends the next screen.
 */
@Composable
fun RegistrationPhoneScreen(viewModel: RegistrationViewModel, state: RegistrationViewState) {
    LaunchedEffect(Unit) { viewModel.dispatch(ScreenOpenedEvent(OpenPhoneEffect())) }
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        TextField(
            state.phone,
            { viewModel.dispatch(PhoneChangedEvent(it.filter(Char::isDigit).take(10))) },
            placeholder = { Text(stringResource(R.string.phone_example)) },
            enabled = !state.isLoading,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(state.personalDataAccess, { viewModel.dispatch(PersonalDataCheckedEvent(it)) })
            Text(stringResource(R.string.registration_personal_data))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(state.adAccess, { viewModel.dispatch(OnAdAccessCheckedEvent(it)) })
            Text(stringResource(R.string.registration_ad_access))
        }
        TextButton(
            onClick = { viewModel.dispatch(OnRequestCodeClickedEvent.instance) },
            enabled = state.personalDataAccess && state.phone.length == 10 && !state.isLoading,
        ) { Text(stringResource(R.string.registration_request_code)) }
        TextButton(onClick = { viewModel.dispatch(OnSkipClickedEvent.instance) }) {
            Text(stringResource(R.string.registration_skip))
        }
    }
}
