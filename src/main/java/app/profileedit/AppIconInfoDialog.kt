package app.profileedit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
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
 * Tells what changing the app icon does; its only button closes it through [onClose].
 */
@Composable
fun AppIconInfoDialog(onClose: () -> Unit) {
    Column(
        modifier = Modifier.background(color = appColors().background)
            .navigationBarsPadding()
    ) {
        Text(
            text = stringResource(R.string.profile_edit_icon_dialog_title),
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            color = appColors().primary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(R.string.profile_edit_icon_dialog_text),
            modifier = Modifier.padding(horizontal = 20.dp),
            color = appColors().primary,
            fontSize = 16.sp
        )
        AppButton(
            text = stringResource(R.string.profile_edit_icon_dialog_yes),
            onClick = onClose,
            modifier = Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 30.dp)
                .fillMaxWidth(),
            backgroundColor = appColors().primary,
            fontWeight = FontWeight.Bold,
            textColor = appColors().background,
        )
    }
}
