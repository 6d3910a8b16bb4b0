package app.order

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import app.contract.OrderRepositoryPort
import app.di4.FeatureComponent
import app.markers.Tagged
import app.obtatec.ViewModelFactory as OrdersComponent
import cartstate.OpenDishes
import cartstate.OpenInfoCard
import cartstate.ReloadRequested
import features.FeatureRegistry
import kitchen.api.ComboContract
import loader.DetailsLoader
import orders.PresenceManager

/**
 * The menu's cart over [CartViewModel], kept in the menu's [navBackStackEntry]: the basket's status
 * header (a dish that ran out, a busy kitchen; a tap asks for the basket again) and the info card
 * of the newest order under way, which [openOrder] opens; the dishes open the basket
 * ([openBasket]). Each time the menu shows it, and each time the user's orders change, the active
 * orders are loaded again.
 */
@Composable
fun CartPanel(navBackStackEntry: NavBackStackEntry, openBasket: () -> Unit, openOrder: (String) -> Unit) {
    val viewModel: CartViewModel = viewModel(
        viewModelStoreOwner = navBackStackEntry,
        factory = viewModelFactory {
            initializer {
                val basketFeature = FeatureRegistry.providers[ComboContract::class.java]?.get() as FeatureComponent
                val orderRepository = FeatureRegistry.providers[OrderRepositoryPort::class.java]?.get() as OrderRepositoryPort
                val ordersFeature = FeatureRegistry.providers[Tagged::class.java]?.get() as OrdersComponent
                CartViewModel(basketFeature.getBasketInteractor(), DetailsLoader(orderRepository), (ordersFeature.resourceProvider.get() as PresenceManager).eventChannel)
            }
        },
    )
    val state by viewModel.state.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.refreshDetails()
        viewModel.actions.collect { action ->
            when (action) {
                is OpenDishes -> openBasket()
                is OpenInfoCard -> viewModel.currentState().content.infoCard?.details?.let(openOrder)
                else -> Unit
            }
        }
    }
    ContainerLambda(state.header.status, state.header.count, { viewModel.onEvent(ReloadRequested()) }, 0, 0)()
    val card = state.content.infoCard
    if (card != null && card.title.isNotEmpty()) {
        Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            HeaderLambda(this, card.title, card.subtitle, card.label, !card.details.isNullOrEmpty(), false, { viewModel.onEvent(OpenInfoCard) }, 0)()
        }
    }
}
