package app.state2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.addresses.ViewModelFactory
import app.dishes.ui.OpenOrderScreenEvent
import app.model5.ApiModel
import com.fastrunkitchen.R
import dishes.DishItem
import dishes.TitleEntry
import features.FeatureRegistry
import products.ProductsApi
import refund.ChangeDishesProvider
import refund.RefundNeedApi
import refundlist.DishRow
import startup.LaunchRepository

/**
 * The change-dishes screen ("change_dishes"), written plainly over [ChangeDishesViewModel]
 * (ViewModelFactory kind 15 over [ChangeDishesProvider], which may pick [amount] dishes): the
 * menu's other dishes by group, each with how many are picked; a tap adds one (ActionRunner kind
 * 0, while more may be picked), "Reset" and "Replace" (SendEventAction kinds 0 and 1; the view
 * model sends the change once as many as may be are picked). The changed order
 * ([OpenOrderScreenEvent]) goes to [openOrder].
 */
@Composable
fun ChangeDishesScreen(entry: NavBackStackEntry, amount: Int, openOrder: (String) -> Unit, onBack: () -> Unit) {
    val viewModel: ChangeDishesViewModel = viewModel(entry, factory = ViewModelFactory(15, changeDishesProvider(amount)))
    val state by viewModel.stateFlow.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.observeWithCompletion().collect { if (it is OpenOrderScreenEvent) openOrder(it.id) }
    }
    Column(Modifier.fillMaxSize().padding(20.dp)) {
        Text(stringResource(R.string.change_dishes_title, amount), fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            for (item in state.changeItems) {
                when (item) {
                    is TitleEntry -> Text(item.title, Modifier.padding(top = 12.dp), fontWeight = FontWeight.Bold)
                    is DishRow -> item.items.forEach { dish ->
                        Row(Modifier.fillMaxWidth().clickable(onClick = ActionRunner(viewModel, 0, DishItem(dish.index, dish.count))).padding(vertical = 6.dp)) {
                            Text(dish.title, Modifier.weight(1f))
                            if (dish.count > 0) Text(stringResource(R.string.change_dishes_picked, dish.count))
                        }
                    }
                }
            }
        }
        Row {
            TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
            TextButton(onClick = SendEventAction(viewModel, 0), enabled = state.canReset) { Text(stringResource(R.string.change_dishes_reset)) }
            Button(onClick = SendEventAction(viewModel, 1), enabled = !state.canAdd && !state.loading) { Text(stringResource(R.string.change_dishes_apply)) }
        }
    }
}

/** The change-dishes screen's provider over the menu, network and refund features. */
private fun changeDishesProvider(amount: Int) = ChangeDishesProvider(
    LaunchRepository(),
    FeatureRegistry.providers[ProductsApi::class.java]?.get() as ProductsApi,
    FeatureRegistry.features[RefundNeedApi::class.java]?.get() as RefundNeedApi,
    FeatureRegistry.features[ApiModel::class.java]?.get() as ApiModel,
    amount,
)
