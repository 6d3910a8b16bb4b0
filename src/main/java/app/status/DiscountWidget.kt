package app.status

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.contract.ScreenContract
import app.kitchen.OnResumeBenefitsEvent
import app.kitchen.OnStepsQuestionClickEvent
import app.markers.Tagged
import app.model5.ApiModel
import app.obtatec.ViewModelFactory as OrdersComponent
import app.payment.spasibo.DiscountWidgetRepository
import app.settings.DefaultFeatureApi
import app.settings2.FeatureApi
import di2.AppComponent as NetworkComponent
import features.FeatureRegistry
import kotlinx.coroutines.CoroutineScope
import theme.MainTheme

/**
 * The discount widget of the menu, fed by [KitchenMathViewModel] from the API's discount_widget:
 * the promotion column (its story), the bonuses column (the bonuses screen) and the steps to a
 * discount with their progress (their story). The widget loads again each time the screen resumes
 * and after each change of the user's orders; it shows nothing until a column has come.
 */
@Composable
fun DiscountWidget(openBonuses: () -> Unit, openStory: (String, String) -> Unit) {
    val viewModel: KitchenMathViewModel = viewModel(factory = viewModelFactory {
        initializer {
            val network = FeatureRegistry.features[ApiModel::class.java]?.get() as NetworkComponent
            val settings = FeatureRegistry.features[FeatureApi::class.java]?.get() as DefaultFeatureApi
            val orders = FeatureRegistry.features[Tagged::class.java]?.get() as OrdersComponent
            KitchenMathViewModel(
                DiscountWidgetRepository(network.getHttpClient()),
                settings.getRemoteSettings(),
                orders.resourceProvider.get() as ScreenContract,
            )
        }
    })
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.onEvent(OnResumeBenefitsEvent())
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The story a column opens: the one of the column last tapped.
    val story = remember { mutableStateOf("" to "") }
    val action = remember(viewModel) { viewModel.observeWithCompletion() }.collectAsState(null)
    LaunchedEffect(action.value) {
        @Suppress("UNCHECKED_CAST")
        (StateBranchCollector(action, null, openBonuses) { openStory(story.value.first, story.value.second) } as suspend CoroutineScope.() -> Unit)(this)
    }

    val state by viewModel.stateFlow.collectAsState()
    val promotion = state.promotionColumn
    val benefits = state.benefitsColumn
    val steps = state.steps
    if (promotion == null && benefits == null && steps == null) return
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            promotion?.let {
                WidgetColumn(Modifier.weight(1f), {
                    story.value = it.url to it.title
                    ReportEventAction(viewModel, 0)()
                }) {
                    Text(it.title, fontSize = 12.sp)
                    Text(it.boldText, fontWeight = FontWeight.Bold, fontSize = 20.sp)
                    Text(it.description, fontSize = 12.sp)
                }
            }
            benefits?.let {
                WidgetColumn(Modifier.weight(1f), ReportEventAction(viewModel, 1)) {
                    Text(it.title, fontSize = 12.sp)
                    Text(it.boldText ?: it.bonusesAmount?.toString().orEmpty(), fontWeight = FontWeight.Bold, fontSize = 20.sp)
                    Text(it.description, fontSize = 12.sp)
                }
            }
        }
        steps?.let {
            WidgetColumn(Modifier.fillMaxWidth(), {
                story.value = it.url to it.title
                viewModel.onEvent(OnStepsQuestionClickEvent())
            }) {
                Text(it.title, fontWeight = FontWeight.Bold)
                Text(it.description, fontSize = 12.sp)
                LinearProgressIndicator(progress = { it.progress }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp))
                it.steps.forEach { step -> Text((if (step.checked) "✓ " else "○ ") + step.title, fontSize = 14.sp) }
            }
        }
    }
}

@Composable
private fun WidgetColumn(modifier: Modifier, onClick: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier.clip(RoundedCornerShape(16.dp)).background(MainTheme.colors.searchFieldBackground)
            .clickable(onClick = onClick).padding(12.dp),
        content = content,
    )
}
