package app.delivery

import actions.IndexedAction
import address2.AddressContentTarget
import address2.MainMenu
import address2.OnAddressChanged
import address2.OnAddressFocusRequest
import address2.OnPaused
import address2.OnResumed
import address2.OnSuggestionSelected
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.address.KitchenStatus
import com.fastrunkitchen.R
import com.yandex.mapkit.mapview.MapView
import effects.ImageUrlBlankAction

/**
 * The new address's map ("new_address"): the map with the delivery pin at its centre, the address
 * field with the suggestions for the typed text, and what the zone check says of the chosen
 * address. The chosen address and the user's location move the map's camera to them
 * ([moveToPoint]); a move of the map by hand asks for the address under the pin
 * ([CameraMoveListener]). The button saves an address that a kitchen delivers to ([onSaved] once
 * it is saved) or asks to be told when one does.
 */
@Composable
internal fun MapScreen(viewModel: MapViewModel, onSaved: () -> Unit, onBack: () -> Unit) {
    val state by viewModel.stateFlow.collectAsState()
    val alreadyNotified = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    LaunchedEffect(viewModel) {
        viewModel.observeWithCompletion().collect { action ->
            when (action) {
                is MainMenu -> onSaved()
                ImageUrlBlankAction.ALREADY_NOTIFIED -> alreadyNotified.value = true
                // A chosen suggestion (29) or a tap beside the field (28) ends the typing.
                is IndexedAction -> focusManager.clearFocus()
            }
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.onEvent(OnResumed())
                Lifecycle.Event.ON_PAUSE -> viewModel.onEvent(OnPaused())
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val context = LocalContext.current
    val nightMode = isSystemInDarkTheme()
    val mapView = remember { MapView(context).apply { applyNightMode(nightMode) } }
    val cameraWasMoved = remember { mutableStateOf(false) }
    DisposableEffect(mapView, viewModel) {
        val listener = CameraMoveListener(viewModel, cameraWasMoved)
        mapView.map.addCameraListener(listener)
        onDispose { mapView.map.removeCameraListener(listener) }
    }
    LaunchedEffect(state.moveToPoint) {
        state.moveToPoint?.let { mapView.moveToPoint(it.latitude, it.longitude, USER_ZOOM) }
    }
    LaunchedEffect(state.selectedAddress) {
        state.selectedAddress?.addressCoordinates?.let { mapView.moveToPoint(it.latitude, it.longitude, ADDRESS_ZOOM) }
    }
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("<") }
        }
        Box(Modifier.fillMaxWidth().weight(1f).clickable { viewModel.onEvent(address2.OnEmptySpaceClick()) }) {
            AndroidView(factory = { mapView }, modifier = Modifier.fillMaxSize())
            Text(
                "●",
                Modifier.align(Alignment.Center).semantics { contentDescription = context.getString(R.string.map_pin) },
                fontSize = 24.sp,
            )
        }
        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            OutlinedTextField(
                value = state.address,
                onValueChange = { viewModel.onEvent(OnAddressChanged(it)) },
                modifier = Modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) viewModel.onEvent(OnAddressFocusRequest()) },
                placeholder = { Text(stringResource(R.string.map_address_hint)) },
                singleLine = true,
            )
            // The suggestions show while the text is typed, until one of them is chosen.
            if (state.address.isNotBlank() && state.address != state.selectedAddress?.name) {
                Column(Modifier.fillMaxWidth().heightIn(max = 240.dp).verticalScroll(rememberScrollState())) {
                    for (suggestion in state.suggestions) {
                        Text(
                            suggestion.text,
                            Modifier.fillMaxWidth().clickable { viewModel.onEvent(OnSuggestionSelected(suggestion)) }.padding(vertical = 10.dp),
                            fontSize = 16.sp,
                        )
                    }
                }
            }
            val selected = state.selectedAddress
            if (selected != null && state.address == selected.name) {
                when {
                    state.contentTarget == AddressContentTarget.ADDRESS_OUT_NOTIFIED -> Text(stringResource(R.string.map_notified))
                    selected.kitchenStatus != KitchenStatus.OPEN -> Text(stringResource(R.string.map_address_out))
                    else -> selected.deliveryTime?.let { Text(stringResource(R.string.map_delivery_time, it), fontWeight = FontWeight.Medium) }
                }
                if (alreadyNotified.value) Text(stringResource(R.string.map_already_notified))
                Button(
                    onClick = EventDispatchAction(viewModel, 0),
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    enabled = !state.saveLoading,
                ) {
                    Text(stringResource(if (selected.kitchenStatus == KitchenStatus.OPEN) R.string.map_deliver_here else R.string.map_notify_me))
                }
            }
        }
    }
}

/** The camera's zoom on a chosen address, and on the user's location. */
private const val ADDRESS_ZOOM = 16f
private const val USER_ZOOM = 15f
