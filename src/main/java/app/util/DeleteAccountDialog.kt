package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fastrunkitchen.R
import theme.appColors
import ui.AppButton

/**
 * Asks whether to delete the account: [onConfirm] deletes it, [onDismiss] keeps it. Laid out like
 * the logout confirmation (app.ui.menu.showLogoutConfirmDialog).
 */
@Composable
fun DeleteAccountDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.background(color = appColors().background)
            .navigationBarsPadding()
    ) {
        Text(
            text = stringResource(R.string.delete_account),
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            color = appColors().primary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        Row(
            modifier = Modifier.padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 30.dp)
        ) {
            AppButton(
                text = stringResource(R.string.yes),
                onClick = onConfirm,
                modifier = Modifier.weight(1f),
                backgroundColor = appColors().primary,
                fontWeight = FontWeight.Bold,
                textColor = appColors().background,
            )
            Spacer(modifier = Modifier.width(10.dp))
            AppButton(
                text = stringResource(R.string.no),
                onClick = onDismiss,
                modifier = Modifier.weight(1f),
                backgroundColor = appColors().secondary,
                fontWeight = FontWeight.Bold,
                textColor = appColors().primary,
            )
        }
    }
}
