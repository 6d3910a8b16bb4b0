package app.ui.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import app.contract.ScreenContract
import app.di2.AppComponent as MenuComponent
import app.di4.FeatureComponent
import app.markers.ActiveOrdersUseCase
import app.markers.OrderEvent
import app.markers.Tagged
import app.obtatec.ViewModelFactory as OrdersComponent
import app.order.BottomOrderContainerViewModel
import app.order.CartPanel
import app.order.state.LoadOrdersEvent
import app.order.state.OnOrderButtonClickEvent
import app.order.state.OpenBasketClickEvent
import app.order.state.OpenBasketEvent
import app.order.state.OpenDeliveryExplanationClick
import app.order.state.OpenDeliveryExplanationEvent
import app.order.state.OpenOrderEvent
import com.fastrunkitchen.R
import features.FeatureRegistry
import kitchen.api.ComboContract
import products.ProductsApi

/**
 * The bottom order container of the payment route: the active order's pill (status and time to
 * delivery) and the basket's bar (sum, delivery time and promo hint). Tapping the basket pays,
 * tapping the order opens it with its id, tapping the hint opens the delivery explanation with
 * its source.
 */
@Composable
fun OrderScreen(
    navBackStackEntry: NavBackStackEntry,
    onPayClick: () -> Unit,
    onOrderClick: (Any) -> Unit,
    openDeliveryExplanationScreen: (Any) -> Unit,
) {
    // Kept in the entry's store, built from the basket, orders and menu features.
    val viewModel: BottomOrderContainerViewModel = viewModel(
        viewModelStoreOwner = navBackStackEntry,
        factory = viewModelFactory {
            initializer {
                val basketFeature = FeatureRegistry.providers[ComboContract::class.java]?.get() as FeatureComponent
                val ordersFeature = FeatureRegistry.providers[Tagged::class.java]?.get() as OrdersComponent
                val menuFeature = FeatureRegistry.providers[ProductsApi::class.java]?.get() as MenuComponent
                BottomOrderContainerViewModel(
                    basketFeature.getBasketInteractor(),
                    ordersFeature.interactorProvider.get() as ActiveOrdersUseCase,
                    ordersFeature.resourceProvider.get() as ScreenContract,
                    menuFeature.provideMenuInteractor(),
                )
            }
        },
    )
    val state by viewModel.stateFlow.collectAsState()

    LaunchedEffect(viewModel) {
        viewModel.dispatch(LoadOrdersEvent())
        viewModel.actions.collect { action ->
            when (action) {
                is OpenBasketEvent -> onPayClick()
                is OpenOrderEvent -> onOrderClick(action.id)
                is OpenDeliveryExplanationEvent -> openDeliveryExplanationScreen(action.source)
            }
        }
    }

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        CartPanel(navBackStackEntry, onPayClick) { onOrderClick(it) }
        val status = state.order.orderStatus
        if (state.order.isVisible && status != null) {
            Box(modifier = Modifier.fillMaxWidth().height(56.dp).padding(vertical = 4.dp)) {
                BottomOrderContainerBasketInfo(status, state.order.timeToDeliver) {
                    // Only an order under way has an id to open.
                    if (status is OrderEvent) viewModel.dispatch(OnOrderButtonClickEvent(status.orderId))
                }
            }
        }
        val basketInfo = state.basket.basketInfo
        if (state.basket.isVisible && basketInfo != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.dispatch(OpenBasketClickEvent()) }
                    .padding(vertical = 8.dp),
            ) {
                Text(text = stringResource(R.string.order_status_price, basketInfo.sum.toString()))
                Text(text = stringResource(R.string.order_status_time, basketInfo.time.toString()))
            }
        }
        val promoHint = state.basket.basketPromoHint
        if (state.basket.isVisible && promoHint != null) {
            Text(
                text = promoHint.hint ?: promoHint.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.dispatch(OpenDeliveryExplanationClick()) }
                    .padding(vertical = 4.dp),
            )
        }
    }
}
