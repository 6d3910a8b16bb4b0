package outlined

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.bonus.flow.OnRequestCodeClickedEvent
import app.bonus.flow.RegistrationViewModel
import app.bonus.flow.RegistrationViewState
import auth.AuthController

/** The registration list's action item: asks for the code to be sent. */
class MergedContent(
    private val viewModel: RegistrationViewModel,
    private val state: RegistrationViewState,
    private val authController: AuthController,
    private val listState: LazyListState,
    private val kind: Int,
) {
    val content: @Composable LazyItemScope.() -> Unit = {
        TextButton(onClick = { viewModel.dispatch(OnRequestCodeClickedEvent.instance) }, enabled = !state.isLoading) {
            Text("OK")
        }
    }
}
