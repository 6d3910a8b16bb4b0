package feedback2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.garsalia.DefaultCloseScreenEvent
import com.fastrunkitchen.R

/**
 * The rating of an order's dishes, one dish at a time ("2 of 3"): a rate from 1 to 5 and a
 * comment; the button saves the dish's rate and shows the next dish, the last one closes the
 * screen ([onClose]), as does the close button.
 */
@Composable
internal fun DishesFeedbackScreen(orderId: String, parentAction: String, onClose: () -> Unit) {
    val context = LocalContext.current
    val viewModel: NegativeFeedbackViewModel = viewModel(factory = ViewModelFactory(0, context, orderId, parentAction))
    val state by viewModel.stateFlow.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.observeWithCompletion().collect { if (it is DefaultCloseScreenEvent) onClose() }
    }
    BackHandler(onBack = FeedbackEventSender(0, viewModel))
    if (state.isProgress || state.title.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.dishes_feedback_count, state.serialNumberDisplay, state.amount), fontSize = 14.sp)
        Text(state.title, fontWeight = FontWeight.Bold, fontSize = 18.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // The smiles are counted from 0 (the view model sends the rate one higher).
            for (smile in 0..4) {
                val description = stringResource(R.string.dishes_feedback_rate, smile + 1)
                Text(
                    text = if (state.rate == smile) "[${smile + 1}]" else "${smile + 1}",
                    modifier = Modifier.semantics { contentDescription = description }.clickable { ViewEventHandler(0, viewModel)(smile) },
                    fontSize = 20.sp,
                )
            }
        }
        TextField(state.comment, { ViewEventHandler(1, viewModel)(it) }, Modifier.fillMaxWidth())
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            TextButton(onClick = FeedbackEventSender(2, viewModel), enabled = !state.sendingProgress) {
                Text(stringResource(if (state.hasNext) R.string.dishes_feedback_next else R.string.dishes_feedback_done))
            }
            TextButton(onClick = FeedbackEventSender(0, viewModel)) { Text(stringResource(R.string.close)) }
        }
    }
}
