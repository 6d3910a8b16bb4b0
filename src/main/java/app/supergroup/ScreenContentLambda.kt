/*
 * Holds a fixed set of arguments and, when invoked as a composable, passes them unchanged and in
 * order to ComposeHelpers.AnimatedDialogContent.
 */
package app.supergroup

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.telsator.PaymentNavigation
import androidx.compose.ui.Modifier
import app.ui.compose2.StateHolder
import app.ui.menu.ComposeHelpers

internal class ScreenContentLambda(
    private val theme: StateHolder,
    private val uiState: NavBackStackEntry,
    private val navigator: Modifier,
    private val scope: PaymentNavigation,
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val onDismiss: (Any?) -> Unit,
    private val onRetry: () -> Unit
) {
    /**
     * Nothing is read or cached between invocations; each recomposition forwards the same
     * constructor values, so changing them needs a new instance.
     */
    @Composable
    operator fun invoke() {
        // Three callbacks share the () -> Unit type and two share (Any?) -> Unit, so a reordering
        // here would still compile but would route each event to a different handler.
        ComposeHelpers.AnimatedDialogContent(
            theme,
            uiState,
            navigator,
            scope,
            showHeader,
            showFooter,
            onClick,
            onLongClick,
            onSelect,
            onDismiss,
            onRetry
        )
    }
}
