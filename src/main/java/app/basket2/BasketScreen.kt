package app.basket2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screen.events2.AddDishFromCheckoutClickEvent
import app.screen.events2.CloseScreenEvent
import app.screen.events2.IncreaseDishClickEvent
import app.screen.events2.OnAddApplianceClickEvent
import app.screen.events2.OnChangeCardClickEvent
import app.screen.events2.OnDishDeleteEvent
import app.screen.events2.OnOrderClickEvent
import app.screen.events2.OnPayWithBonusesChangeClickEvent
import app.screen.events2.OnRetryClickEvent
import app.screen.events2.OnSberSpasiboChangeClickEvent
import app.screen.events2.OnSockClickEvent
import app.screen.events2.OnRemoveApplianceClickEvent
import app.screen.events2.OpenAddressesListEvent
import app.screen.events2.OpenChangeCardEvent
import app.screen.events2.OpenOrderAction
import app.screen.events2.OpenNewCardScreenEvent
import app.screen.events2.RemoveDishClickEvent
import app.screen.events2.Sec3dSuccessEvent
import app.screen.events2.ShowSec3dAction
import payment.card.CardMethod
import payment.card.NewCardOption
import payment.card.SberPayCardOption
import payment.models.Sec3dData
import com.fastrunkitchen.R

/**
 * The basket ("bucket"), drawn plainly over [BasketViewModel]'s state (its composer-level item
 * contents are out of the build): the dishes with their counts, the checkout's offer of dishes to
 * add, the cutlery sets, paying with bonuses, SberSpasibo, the promo code, comment and options steps, the delivery address, the payment method,
 * the discounts and bonuses written off and the sums the server computed, the order button, and the one-ruble promo's banner. The view model's actions open the
 * address list, the payment methods, the new card screen, the 3-D Secure step (whose paid order's
 * id comes back in [entry]'s "sec3d_order_id"), the placed order, or close the basket.
 */
@Composable
fun BasketScreen(
    host: NavHostController,
    entry: NavBackStackEntry,
    openAddresses: () -> Unit,
    openPayments: () -> Unit,
    openNewCard: () -> Unit,
    openSec3d: (Any, Sec3dData) -> Unit,
    openOrder: (String) -> Unit,
) {
    val viewModel = basketViewModel(host)
    val state by viewModel.stateFlow.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.observeWithCompletion().collect { action ->
            when (action) {
                // A basket emptied by its paid order stays until the order opens in its place,
                // and closes only while it is the screen shown.
                is CloseScreenEvent -> if (entry.savedStateHandle.get<String>("sec3d_order_id") == null && host.currentBackStackEntry == entry) host.popBackStack()
                is OpenAddressesListEvent -> openAddresses()
                is OpenChangeCardEvent -> openPayments()
                is OpenNewCardScreenEvent -> openNewCard()
                is ShowSec3dAction -> openSec3d(action.params.first!!, action.params.second as Sec3dData)
                is OpenOrderAction -> openOrder(action.id)
            }
        }
    }
    // Shown again (back from a step such as the promo code or the payment methods), the basket
    // is loaded again, as its discounts may have changed.
    LaunchedEffect(viewModel) { viewModel.dispatch(OnRetryClickEvent()) }
    // The 3-D Secure step gives back the paid order's id (kept: the order opens in the basket's place).
    val sec3dOrder by entry.savedStateHandle.getStateFlow<String?>("sec3d_order_id", null).collectAsState()
    LaunchedEffect(sec3dOrder) {
        sec3dOrder?.let { viewModel.dispatch(Sec3dSuccessEvent(it)) }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
        Text(stringResource(R.string.basket_title), fontSize = 22.sp, fontWeight = FontWeight.Bold)
        state.dishesListState.forEach { dish ->
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(dish.title, fontSize = 16.sp)
                    Text(stringResource(R.string.basket_price, dish.price), fontSize = 14.sp)
                    dish.warningMessage?.let { Text(it, fontSize = 13.sp) }
                }
                TextButton(onClick = { viewModel.dispatch(RemoveDishClickEvent(dish)) }) { Text("−") }
                if (dish.showAmount) Text("${dish.amount}")
                TextButton(onClick = { viewModel.dispatch(IncreaseDishClickEvent(dish)) }, enabled = dish.showAddButton) { Text("+") }
                TextButton(onClick = { viewModel.dispatch(OnDishDeleteEvent(dish)) }) { Text(stringResource(R.string.basket_delete)) }
            }
        }
        // The checkout's offer: dishes that go well with the basket's, each added with its price.
        if (state.checkoutState.checkoutList.isNotEmpty()) {
            state.checkoutState.titleDescription?.let { Text(it.categoryTitle, fontWeight = FontWeight.Medium) }
            state.checkoutState.checkoutList.forEach { dish ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(dish.title, Modifier.weight(1f))
                    TextButton(onClick = { viewModel.dispatch(AddDishFromCheckoutClickEvent(dish, state.checkoutState.titleDescription?.categoryTitle.orEmpty())) }) { Text(stringResource(R.string.basket_add, dish.price)) }
                }
            }
        }
        state.appliancesState?.let { appliances ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.basket_appliances, appliances.amount), Modifier.weight(1f))
                TextButton(onClick = { viewModel.dispatch(OnRemoveApplianceClickEvent()) }, enabled = appliances.canRemove) { Text("−") }
                TextButton(onClick = { viewModel.dispatch(OnAddApplianceClickEvent()) }, enabled = appliances.canAdd) { Text("+") }
            }
        }
        // Paying with bonuses and collecting SberSpasibo, each switched through the server.
        val bonuses = state.payWithBonusesState.payWithBonusesState
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(bonuses.title.ifEmpty { stringResource(R.string.basket_pay_with_bonuses) })
                if (bonuses.description.isNotEmpty()) Text(bonuses.description, fontSize = 13.sp)
            }
            Switch(bonuses.checked, { viewModel.dispatch(OnPayWithBonusesChangeClickEvent()) })
        }
        state.sberSpasiboState.sberSpasibo?.let { spasibo ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(spasibo.title.orEmpty())
                    spasibo.text?.let { Text(it, fontSize = 13.sp) }
                }
                Switch(spasibo.checked, { viewModel.dispatch(OnSberSpasiboChangeClickEvent()) })
            }
        }
        TextButton(onClick = { host.navigate("promo_code") }) { Text(stringResource(R.string.promo_code_title)) }
        TextButton(onClick = { host.navigate(app.navigation2.BucketCommentRoute.name()) }) { Text(stringResource(R.string.comment)) }
        TextButton(onClick = { host.navigate(app.navigation2.BucketOptionsRoute.name()) }) { Text(stringResource(R.string.basket_options)) }
        state.addressState?.address?.let { Text(stringResource(R.string.basket_address, it)) }
        state.paymentsState?.let { payment ->
            val title = when (val option = payment.payment) {
                is CardMethod -> stringResource(R.string.basket_payment_card, option.cardSignature.pan)
                is NewCardOption -> stringResource(R.string.new_card_title)
                is SberPayCardOption -> stringResource(R.string.basket_payment_sber_pay)
                else -> option.label()
            }
            TextButton(onClick = { viewModel.dispatch(OnChangeCardClickEvent()) }) { Text(stringResource(R.string.basket_payment, title)) }
        }
        // What lowered the sum, as the basket has it: each discount applied (the promo code's, the
        // company's) with its hint, their sum, and the bonuses written off.
        viewModel.basketInteractor.resultFlow.collectAsState().value?.let { basket ->
            basket.discounts.forEach { discount ->
                discount.desc?.let { Text(it) }
                discount.hint?.let { Text(it, fontSize = 13.sp) }
            }
            if (basket.discountAmount > 0) Text(stringResource(R.string.basket_discount, basket.discountAmount))
            if (basket.bonusAmount > 0) Text(stringResource(R.string.basket_bonuses, basket.bonusAmount))
        }
        val price = state.priceOrderState
        Text(stringResource(R.string.basket_delivery, price.deliveryPrice))
        Text(stringResource(R.string.basket_sum, price.amount), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Button(onClick = { viewModel.dispatch(OnOrderClickEvent()) }, enabled = price.canOrder) { Text(stringResource(R.string.basket_order)) }
        // The one-ruble promo's banner, in its own colours: shown once the basket reaches the
        // promo's minimum, its button adds the promo's dish.
        state.sockBannerState?.takeIf { it.isNeedToShow }?.let { banner ->
            Column(Modifier.fillMaxWidth().background(Color(banner.backgroundColor)).padding(12.dp)) {
                Text(banner.title, color = Color(banner.titleColor), fontWeight = FontWeight.Bold)
                Text(banner.description, color = Color(banner.descriptionColor), fontSize = 13.sp)
                Button(onClick = { viewModel.dispatch(OnSockClickEvent()) }, colors = ButtonDefaults.buttonColors(Color(banner.activeButtonColor), Color(banner.activeButtonFontColor))) { Text(banner.buttonText) }
            }
        }
    }
}
