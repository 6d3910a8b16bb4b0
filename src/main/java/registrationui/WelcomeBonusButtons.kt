package registrationui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fastrunkitchen.R

/**
 * The bottom of the welcome bonus step: going on without a promo code (the registration's
 * welcome-success click, as the start screen's skip button).
 */
@Composable
fun WelcomeBonusSkipButton(onSkip: () -> Unit) {
    TextButton(onClick = onSkip, modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp)) {
        Text(stringResource(R.string.registration_skip))
    }
}
