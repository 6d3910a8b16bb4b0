package app.bonus.flow

import android.Manifest
import android.os.Build
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fastrunkitchen.R

/**
 * Parts of the registration's phone screen.
 */
object PhoneEntryScreen {

    /**
     * The notification permission the registration asks for; null below
     * Android 13, where posting notifications needs no runtime permission.
     */
    @JvmField
    var notificationPermission: String? =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.POST_NOTIFICATIONS else null

    /**
     * The phone field: keeps only digits, at most ten, and sends each change to the view model.
     */
    @Composable
    @JvmStatic
    fun showPhoneField(phone: String, viewModel: RegistrationViewModel) {
        TextField(
            phone,
            { viewModel.dispatch(PhoneChangedEvent(it.filter(Char::isDigit).take(10))) },
            Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.phone_example)) },
        )
    }
}
