package app.ui.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import order.OrderViewModel
import theme.LocalAppColors
import ui.AppButton

/**
 * Whether the order screen's header (image and title) is hidden: while the keyboard is open, to
 * leave room for the rest of the card.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun headerHiddenState(): State<Boolean> = rememberUpdatedState(WindowInsets.isImeVisible)

/** The order screen's top bar: the back button at its start. */
@Composable
fun TopBar(onBack: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()) {
        BackButton(onUpClick = onBack)
    }
}

/** The order's status, delivery address and price, one under the other. */
@Composable
fun OrderDetails(
    modifier: Modifier,
    status: String,
    address: String,
    price: String,
    viewModel: OrderViewModel,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(text = status, color = LocalAppColors.current.primary, fontSize = 20.sp)
        if (address.isNotBlank()) {
            Text(
                text = address,
                modifier = Modifier.padding(top = 12.dp),
                color = LocalAppColors.current.textSecondary,
                fontSize = 16.sp,
            )
        }
        Text(
            text = price,
            modifier = Modifier.padding(top = 12.dp),
            color = LocalAppColors.current.primary,
            fontSize = 16.sp,
        )
    }
}

/** The screen's main full-width button; a disabled one is greyed out and ignores taps. */
@Composable
fun PrimaryButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    AppButton(
        text = text,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        textColor = LocalAppColors.current.onPrimary,
        backgroundColor = if (enabled) LocalAppColors.current.primary else LocalAppColors.current.disabled,
        enabled = enabled,
    )
}
