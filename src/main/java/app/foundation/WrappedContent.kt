package app.foundation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.basket2.BasketAddressSheet
import app.navigation2.DeepLinks
import app.navigation2.HostStateLambda

/**
 * A route's content wrapped in a full-screen box with the snackbar host [content] at its bottom;
 * [kind] picks the route (5: the basket's delivery address step).
 */
class WrappedContent(
    private val host: NavHostController,
    private val kind: Int,
    private val content: HostStateLambda,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        Box(Modifier.fillMaxSize()) {
            when (kind) {
                // Changing the address opens the address list for the basket.
                5 -> BasketAddressSheet(host, openAddresses = { DeepLinks.route("address_list", host) })
            }
            Box(Modifier.align(Alignment.BottomCenter)) {
                content()
            }
        }
    }
}
