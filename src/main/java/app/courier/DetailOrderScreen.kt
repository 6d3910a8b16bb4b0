package app.courier

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.addresses.ViewModelFactory
import app.api.marker.SerializableMarker
import app.bridge.CoreBridge
import app.di.ConfigModule
import app.markers.OrderCanceled
import app.markers.OrderDelivery
import app.markers.OrderDone
import app.markers.OrderNearby
import app.markers.SealedMarker
import app.markers.Tagged
import app.model5.ApiModel
import app.network.response.NetworkResponseCommonErrorSerializer
import app.obtatec.OrderScreenProvider
import app.onboarding.dependencies.OnBoardingDependencies
import app.ui.events.AddApplianceInDialogClickEvent
import app.ui.events.AppliancesInteractionClickEvent
import app.ui.events.BackClickEvent
import app.ui.events.CloseBottomSheetEvent
import app.ui.events.CloseScreenFromSheetEvent
import app.ui.events.LoadingState
import app.ui.events.OnAcceptCancelOrderClickEvent
import app.ui.events.OnCancelOrderClickEvent
import app.ui.events.OnCloseCancelOrderClickEvent
import app.ui.events.OnReceiptsClickEvent
import app.ui.events.OpenBottomSheetEvent
import app.ui.events.OpenReceiptsAction
import app.ui.events.RemoveApplianceInDialogClickEvent
import app.ui.events.SaveAppliancesInDialogClickEvent
import appliances.AppliancesApi
import com.fastrunkitchen.R
import di.DependencyGraph
import errors.ShowableException
import features.FeatureRegistry
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import orders.OrderStatusApi
import ui.orderStatusDescriptionRes
import unnamed.ServiceGraphComponent
import app.obtatec.ViewModelFactory as OrdersComponent

/**
 * The order's details (OrderDetailsRoute) over [DetailOrderViewModel], which OrderScreenProvider
 * builds for [orderId] from the registered features: its number and status, the courier while it
 * brings the order, the address, the dishes, the sum and delivery; the cutlery sets while the kitchen
 * allows changing them (a sheet with "−", "+" and "Save"), "Cancel the order" while it allows
 * cancelling (a sheet that asks first), the receipts ([openReceipts]). An error the API answered
 * (the error sender's) shows its message. Back closes the screen ([onBack]).
 */
@Composable
fun DetailOrderScreen(entry: NavBackStackEntry, orderId: String, onBack: () -> Unit, openReceipts: (String) -> Unit) {
    val provider = remember(orderId) { orderScreenProvider(orderId) }
    val viewModel: DetailOrderViewModel = viewModel(entry, factory = ViewModelFactory(9, provider))
    val state by viewModel.stateFlow.collectAsState()
    var sheetShown by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(viewModel) {
        viewModel.observeWithCompletion().collect { action ->
            when (action) {
                is OpenBottomSheetEvent -> sheetShown = true
                is CloseBottomSheetEvent -> sheetShown = false
                is OpenReceiptsAction -> openReceipts(action.orderId)
                CloseScreenFromSheetEvent.INSTANCE -> onBack()
            }
        }
    }
    LaunchedEffect(viewModel) {
        viewModel.errorSender.events.collect { sent -> messageOf(sent)?.let { error = it } }
    }
    BackHandler { if (sheetShown) sheetShown = false else viewModel.dispatch(BackClickEvent()) }

    val order = state.order ?: return
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(stringResource(R.string.feedback_order_number) + " " + order.number, style = MaterialTheme.typography.headlineSmall)
        statusText(order.status)?.let { Text(it) }
        // The courier brings the order only while it is on its way.
        order.agentId?.takeIf { order.status is OrderDelivery || order.status is OrderNearby }?.let { Text(stringResource(R.string.order_details_courier, it)) }
        Text(order.address)
        for (item in order.items) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.order_details_dish, item.title, item.count))
                Text(item.price.toString() + " ₽")
            }
        }
        Text(stringResource(R.string.order_status_delivery_price, order.deliveryPrice.toString() + " ₽"))
        Text(stringResource(R.string.order_status_price, order.amount.toString()))
        if (order.canChangeAppliancesNumber) {
            Text(
                stringResource(R.string.order_details_cutlery, order.appliancesNumber),
                Modifier.clickable { viewModel.dispatch(AppliancesInteractionClickEvent()) }.padding(vertical = 8.dp),
            )
        }
        TextButton(onClick = { viewModel.dispatch(OnReceiptsClickEvent()) }) { Text(stringResource(R.string.receipts_)) }
        if (order.canCancel && order.status !is OrderCanceled) {
            TextButton(onClick = { viewModel.dispatch(OnCancelOrderClickEvent()) }, enabled = !state.cancelOrderProgress) {
                Text(stringResource(R.string.order_details_cancel))
            }
        }
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (sheetShown && state.bottomSheets == LoadingState.loading) {
            Text(stringResource(R.string.order_details_cancel_question))
            Row {
                TextButton(onClick = { viewModel.dispatch(OnAcceptCancelOrderClickEvent()) }) { Text(stringResource(R.string.yes)) }
                TextButton(onClick = { viewModel.dispatch(OnCloseCancelOrderClickEvent()) }) { Text(stringResource(R.string.no)) }
            }
        } else if (sheetShown && state.bottomSheets == LoadingState.idle) {
            val appliances = state.appliancesState.appliances
            Row {
                TextButton(onClick = { viewModel.dispatch(RemoveApplianceInDialogClickEvent()) }, enabled = appliances?.canRemove == true) { Text("−") }
                Text((appliances?.amount ?: order.appliancesNumber).toString(), Modifier.padding(12.dp))
                TextButton(onClick = { viewModel.dispatch(AddApplianceInDialogClickEvent()) }, enabled = appliances?.canAdd == true) { Text("+") }
                TextButton(onClick = { viewModel.dispatch(SaveAppliancesInDialogClickEvent()) }, enabled = !state.appliancesState.progress) {
                    Text(stringResource(R.string.order_details_save))
                }
            }
        }
    }
}

/** The order's status as the app names it: under way, delivered or cancelled. */
@Composable
private fun statusText(status: SealedMarker): String? = when (status) {
    is OrderCanceled -> stringResource(R.string.order_status_canceled)
    is OrderDone -> stringResource(R.string.order_status_delivered)
    else -> orderStatusDescriptionRes(status)?.let { stringResource(it) }
}

private val errorJson = Json { ignoreUnknownKeys = true }

/** The message of an error the error sender carried: a shown exception's, or the API's answer's. */
private suspend fun messageOf(sent: Any): String? = when (sent) {
    is ShowableException -> sent.message
    is ResponseException -> runCatching { errorJson.decodeFromString(NetworkResponseCommonErrorSerializer, sent.response.bodyAsText()).message }.getOrNull()
    else -> null
}

/** The order screen's factory for [orderId], over the features the application registered. */
private fun orderScreenProvider(orderId: String): OrderScreenProvider {
    fun feature(type: Class<*>): Any? = FeatureRegistry.providers[type]?.get()
    val orders = feature(Tagged::class.java) as OrdersComponent
    return OrderScreenProvider(
        orders.launchRepository,
        feature(ApiModel::class.java) as ApiModel,
        feature(OrderStatusApi::class.java) as OrderStatusApi,
        feature(ConfigModule::class.java) as ConfigModule,
        feature(AppliancesApi::class.java) as AppliancesApi,
        feature(SerializableMarker::class.java) as SerializableMarker,
        orders,
        feature(OnBoardingDependencies::class.java) as OnBoardingDependencies,
        feature(ServiceGraphComponent::class.java) as ServiceGraphComponent,
        feature(CoreBridge::class.java) as CoreBridge,
        feature(DependencyGraph::class.java) as DependencyGraph,
        orderId,
    )
}
