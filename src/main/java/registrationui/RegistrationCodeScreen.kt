package registrationui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bonus.flow.OnCodeChangedEvent
import app.bonus.flow.OnResendClickedEvent
import app.bonus.flow.RegistrationViewModel
import app.bonus.flow.RegistrationViewState

/** The code step of the registration: the code sent to the phone, and resending it. */
@Composable
fun RegistrationCodeScreen(viewModel: RegistrationViewModel, state: RegistrationViewState, navigate: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Text(state.phone)
        TextField(state.code, { viewModel.dispatch(OnCodeChangedEvent(it)) }, enabled = !state.isLoading)
        TextButton(onClick = { viewModel.dispatch(OnResendClickedEvent.instance) }) { Text("Resend") }
    }
}
