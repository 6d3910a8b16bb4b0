package registrationui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.bonus.flow.RegistrationViewState

/** The registration form's item: the phone being registered. */
class RegistrationItem(private val state: RegistrationViewState, private val kind: Int) {
    val content: @Composable LazyItemScope.() -> Unit = {
        Text(state.phone)
    }
}
