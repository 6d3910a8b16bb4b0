package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.navigation2.MenuRoute
import app.navigation2.NavigationRoutes
import com.fastrunkitchen.R
import features.FeatureRegistry
import launch.LaunchRepositoryProvider

/**
 * The first launch's "preview" route: the app's name and a button. The button records that the
 * preview was shown, then opens the menu with the preview popped off the back stack.
 */
@Composable
fun PreviewScreen(navController: NavController) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
        Button(onClick = {
            val provider = FeatureRegistry.features[LaunchRepositoryProvider::class.java]?.get() as? LaunchRepositoryProvider
                ?: throw IllegalStateException("${LaunchRepositoryProvider::class.simpleName} feature not found")
            provider.launchRepository.markRequested()
            navController.navigate(MenuRoute.withParams(), NavigationRoutes.RouteScreen03)
        }) {
            Text(stringResource(R.string.go_next))
        }
    }
}
