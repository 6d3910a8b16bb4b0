package app.navigation2

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Shows the snackbars of the screen's snackbar host.
 */
class HostStateLambda(private val hostState: SnackbarHostState) {

    @Composable
    operator fun invoke() {
        SnackbarHost(hostState)
    }
}
