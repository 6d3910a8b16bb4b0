package app.ui.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tips.TipsState
import theme.LocalAppColors

/**
 * The cards to pay the tip with, shown once a tip is chosen: one row per card, the selected one
 * marked; a tap on a row selects the card at its index.
 */
@Composable
fun ContentCard(state: TipsState, onCardSelected: (Int) -> Unit) {
    if (!state.showPayments) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(LocalAppColors.current.surface)
    ) {
        state.payments.forEachIndexed { index, payment ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCardSelected(index) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = payment.isSelected, onClick = { onCardSelected(index) })
                Text(text = payment.payment.label(), color = LocalAppColors.current.primary, fontSize = 16.sp)
            }
        }
    }
}
