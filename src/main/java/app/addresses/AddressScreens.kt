package app.addresses

import address3.CloseScreenEvent
import address3.OnSaveClickEvent
import address3.OpenAddressInfoAction
import addressinfo.BackClickEvent
import addressinfo.CloseScreenEventImpl
import addressinfo.CommentTextChanged
import addressinfo.DeleteClickEvent
import addressinfo.FlatTextChanged
import addressinfo.FloorTextChanged
import addressinfo.GatePassTextChanged
import addressinfo.GateTextChanged
import addressinfo.NearDoorClickEvent
import addressinfo.SaveClickEvent
import addresspicker.SourceInteractor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.factory.ProviderBinding
import app.factory.SourceInteractorFactory
import app.navigation2.AddressInfoRoute
import app.navigation2.AddressListRoute
import app.settings2.FeatureApi
import com.fastrunkitchen.R
import coroutines.AddressStore
import coroutines.StateViewModelFactory
import features.FeatureRegistry
import screen.ScreenOwner

/**
 * The saved addresses (AddressListRoute): the user's addresses from the server, the actual one
 * chosen. A tap on an address opens its details ([openInfo] with its id), its radio button makes it
 * the address the menu delivers to; "Add address" opens the map ([openNewAddress]). Without
 * addresses the list says so. "Done" saves the edited comments and closes the list ([onClose]).
 */
@Composable
fun AddressListScreen(entry: NavBackStackEntry, openInfo: (String) -> Unit, openNewAddress: () -> Unit, onClose: () -> Unit) {
    val source = AddressListRoute.addressesListSource.reader(entry.arguments) as String? ?: "menu"
    val factory = SourceInteractorFactory(ScreenOwner(), feature<ProviderBinding>(), feature<FeatureApi>(), source)
    val viewModel: SourceInteractor = viewModel(entry, factory = ViewModelFactory(0, factory))
    val state by viewModel.stateFlow.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.observeWithCompletion().collect { action ->
            when (action) {
                is OpenAddressInfoAction -> openInfo(action.id)
                is CloseScreenEvent -> onClose()
            }
        }
    }
    Column(Modifier.fillMaxSize().padding(vertical = 12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onClose) { Text("<") }
            Text(stringResource(R.string.address_list_title), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        if (state.addressList.isEmpty()) {
            Text(stringResource(R.string.address_list_empty), Modifier.padding(20.dp), fontSize = 16.sp)
        }
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            items(state.addressList, key = { it.id }) { item ->
                val choose = stringResource(R.string.address_list_choose, item.address)
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(
                        selected = item.isSelected,
                        onClick = DispatchRunnable(ResultMapper(viewModel, 0)::handleEntry, item, 0),
                        modifier = Modifier.semantics { contentDescription = choose },
                    )
                    Column(Modifier.weight(1f).clickable(onClick = DispatchRunnable(ResultMapper(viewModel, 1)::handleEntry, item, 0)).padding(vertical = 12.dp)) {
                        Text(item.address, fontSize = 16.sp)
                        val comment by item.comment.collectAsState()
                        if (comment.isNotEmpty()) Text(comment, fontSize = 14.sp)
                    }
                }
            }
        }
        TextButton(onClick = openNewAddress, modifier = Modifier.padding(horizontal = 12.dp)) { Text(stringResource(R.string.address_list_add)) }
        Button(onClick = { viewModel.dispatch(OnSaveClickEvent()) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            Text(stringResource(R.string.address_list_done))
        }
    }
}

/**
 * An address's details (AddressInfoRoute): its door details (entrance, intercom, floor, apartment,
 * the courier's comment), saved with "Save" once one is edited, its "leave at the door" switch,
 * saved at once, and its deletion. Saving, deleting or going back closes it ([onClose]).
 */
@Composable
fun AddressInfoScreen(entry: NavBackStackEntry, onClose: () -> Unit) {
    val id = AddressInfoRoute.addressInfoId.reader(entry.arguments) as String? ?: ""
    val fromBasket = AddressInfoRoute.changeRequestFromBasket.reader(entry.arguments) as Boolean? ?: false
    val store: AddressStore = viewModel(entry, factory = StateViewModelFactory(id, fromBasket))
    val state by store.stateFlow.collectAsState()
    val nearDoor by store.nearDoorUseCase.enabled.collectAsState()
    LaunchedEffect(store) {
        store.observeWithCompletion().collect { action -> if (action is CloseScreenEventImpl) onClose() }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { store.dispatch(BackClickEvent()) }) { Text("<") }
            Text(state.addressTitle, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            state.orderSum?.let { Text(stringResource(R.string.address_info_order_sum, it)) }
            DetailField(R.string.address_info_entrance, state.entrance) { store.dispatch(GateTextChanged(it)) }
            DetailField(R.string.address_info_intercom, state.intercomNumber) { store.dispatch(GatePassTextChanged(it)) }
            DetailField(R.string.address_info_floor, state.floorNumber) { store.dispatch(FloorTextChanged(it)) }
            DetailField(R.string.address_info_apartment, state.apartmentNumber) { store.dispatch(FlatTextChanged(it)) }
            DetailField(R.string.comment, state.comment) { store.dispatch(CommentTextChanged(it)) }
            Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.basket_near_door), Modifier.weight(1f))
                Switch(nearDoor, { store.dispatch(NearDoorClickEvent()) })
            }
            Button(
                onClick = { store.dispatch(SaveClickEvent()) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.canSave && !state.saveLoading,
            ) { Text(stringResource(R.string.address_info_save)) }
            if (state.canDelete) {
                TextButton(onClick = { store.dispatch(DeleteClickEvent()) }, enabled = !state.deleteLoading) {
                    Text(stringResource(R.string.address_info_delete))
                }
            }
        }
    }
}

/** One door detail: its label and the text the user edits. */
@Composable
private fun DetailField(label: Int, value: String, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        label = { Text(stringResource(label)) },
        singleLine = true,
    )
}

/** The registered feature of type [T]. */
private inline fun <reified T> feature(): T =
    FeatureRegistry.providers[T::class.java]?.get() as? T
        ?: throw IllegalStateException(T::class.simpleName + " feature not found")
