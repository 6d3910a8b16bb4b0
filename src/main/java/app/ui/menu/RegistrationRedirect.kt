package app.ui.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import navigation.ProfileScreen

/**
 * What the account section shows for a [screen] that needs a signed-in user while nobody is
 * signed in: nothing; it sends the user to registration instead.
 */
@Composable
fun RegistrationRedirect(screen: ProfileScreen, openRegistration: () -> Unit) {
    LaunchedEffect(screen) { openRegistration() }
}
