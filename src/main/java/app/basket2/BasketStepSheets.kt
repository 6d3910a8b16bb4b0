package app.basket2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.addresses.ViewModelFactory
import app.di4.CheckoutComponent
import app.screen.events2.OnAddApplianceClickEvent
import app.screen.events2.OnChangeAddressClickEvent
import app.screen.events2.OnChangeNearDoorClickEvent
import com.fastrunkitchen.R
import features.FeatureRegistry

/**
 * The basket's view model, owned by the "bucket" entry below the step sheets, so that the sheets
 * and the basket share it.
 */
@Composable
fun basketViewModel(host: NavHostController): BasketViewModel {
    val owner = remember(host) { host.getBackStackEntry("bucket") }
    val component = FeatureRegistry.features[CheckoutComponent::class.java]?.get() as? CheckoutComponent
        ?: throw IllegalStateException(CheckoutComponent::class.simpleName + " feature not found")
    return viewModel(owner, factory = ViewModelFactory(1, component))
}

/**
 * The basket's delivery address step: the address and its comment, a button that changes the
 * address ([openAddresses]) and one that closes the step.
 */
@Composable
fun BasketAddressSheet(host: NavHostController, openAddresses: () -> Unit) {
    val viewModel = basketViewModel(host)
    val state by viewModel.stateFlow.collectAsState()
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Text(state.addressState?.address.orEmpty())
        state.addressState?.comment?.let { Text(it) }
        TextButton(
            onClick = {
                viewModel.dispatch(OnChangeAddressClickEvent())
                openAddresses()
            },
        ) { Text(stringResource(R.string.basket_change_address)) }
        TextButton(onClick = { host.popBackStack() }) { Text(stringResource(R.string.close)) }
    }
}

/**
 * The basket's order options: leaving the order at the door and the appliances to add, each
 * toggled by the basket; a button closes the options.
 */
@Composable
fun BasketOptionsSheet(host: NavHostController) {
    val viewModel = basketViewModel(host)
    val state by viewModel.stateFlow.collectAsState()
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.basket_near_door), Modifier.weight(1f))
            Switch(state.atTheDoorState, { viewModel.dispatch(OnChangeNearDoorClickEvent()) })
        }
        state.appliancesState?.let { appliances ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.basket_appliances, appliances.amount), Modifier.weight(1f))
                TextButton(onClick = { viewModel.dispatch(OnAddApplianceClickEvent()) }, enabled = appliances.canAdd) {
                    Text("+")
                }
            }
        }
        TextButton(onClick = { host.popBackStack() }) { Text(stringResource(R.string.close)) }
    }
}

/** The courier's comment of the basket's delivery address, and a button that closes it. */
@Composable
fun BasketCommentSheet(host: NavHostController) {
    val viewModel = basketViewModel(host)
    val state by viewModel.stateFlow.collectAsState()
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Text(stringResource(R.string.comment))
        Text(state.addressState?.comment.orEmpty())
        TextButton(onClick = { host.popBackStack() }) { Text(stringResource(R.string.close)) }
    }
}
