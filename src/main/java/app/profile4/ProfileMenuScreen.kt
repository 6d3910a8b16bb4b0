package app.profile4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.addresses.ViewModelFactory
import app.api.marker.SerializableMarker
import app.core.AppComponent
import app.effects.Effect
import app.navigation2.getFeature
import app.profilecontrol.ProfileController
import com.fastrunkitchen.R
import di.DependencyGraph
import di.DependencyGraphImpl
import kotlinx.coroutines.CoroutineScope
import profile.ProfileDataApiImpl
import promo.BannersUseCase

/**
 * The account menu of the "profile" route (AccountMenuScreen's menu screen): the signed-in user's
 * name and phone, bonuses, addresses, orders and payment method, as the profile view model
 * (ProfileController, ViewModelFactory kind 12) loads them. Each row dispatches its click
 * (ProfileActionRunner), and the view model's navigation events open the matching screens
 * (StateDispatcher, in order: addresses, bonuses, orders, payment methods, profile edit, close).
 */
@Composable
fun ProfileMenuScreen(
    entry: NavBackStackEntry,
    openAddresses: () -> Unit,
    openBonuses: () -> Unit,
    openOrders: () -> Unit,
    openPaymentMethods: () -> Unit,
    openProfileEdit: () -> Unit,
    close: () -> Unit,
) {
    val viewModel: ProfileViewModel = viewModel(entry, factory = ViewModelFactory(12, remember { profileController() }))
    val state by viewModel.stateFlow.collectAsState()
    val action = remember(viewModel) { viewModel.observeWithCompletion() }.collectAsState(null)
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        action.value,
        block = StateDispatcher(openAddresses, openBonuses, openOrders, openPaymentMethods, openProfileEdit, close, action, null)
            as suspend CoroutineScope.() -> Unit,
    )
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
        TextButton(onClick = ProfileActionRunner(0, viewModel)) { Text(stringResource(R.string.back)) }
        Column(Modifier.clickable(onClick = ProfileActionRunner(1, viewModel)).padding(vertical = 12.dp)) {
            Text(state.username.orEmpty(), fontSize = 24.sp)
            Text(state.phoneNumber, fontSize = 14.sp)
        }
        TextButton(onClick = ProfileActionRunner(5, viewModel)) { Text(stringResource(R.string.profile_menu_edit)) }
        TextButton(onClick = ProfileActionRunner(2, viewModel)) { Text(stringResource(R.string.profile_menu_bonuses, state.bonusAmount)) }
        TextButton(onClick = ProfileActionRunner(3, viewModel)) { Text(stringResource(R.string.profile_menu_addresses, state.addressesCount)) }
        TextButton(onClick = ProfileActionRunner(4, viewModel)) { Text(stringResource(R.string.profile_menu_orders, state.ordersCount)) }
        TextButton(onClick = ProfileActionRunner(6, viewModel)) { Text(stringResource(R.string.profile_menu_payment)) }
    }
}

/** The profile view model's component over the profile data, the payment methods and the promo banners. */
private fun profileController() = ProfileController(
    (getFeature<SerializableMarker>() as ProfileDataApiImpl).getProfileDataInteractor(),
    (getFeature<Effect>() as AppComponent).getPaymentsUseCase(),
    (getFeature<DependencyGraph>() as DependencyGraphImpl).provider.get() as BannersUseCase,
)
