package registrationui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The fixed items around the registration form. */
object RegistrationItems {
    val header: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(20.dp)) }
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(20.dp)) }
}
