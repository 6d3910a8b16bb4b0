package app.csat

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.fastrunkitchen.R
import theme.MainTheme

/**
 * The CSAT survey of the question [questionId] (CsatRoute): the server's question with its five
 * rating icons, the comment it asks for and the send button, then the thanks (CsatScreenRenderer's
 * second screen). The screen closes ([onClose]) when the view model dismisses it: nothing to ask,
 * or the survey answered or closed.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CsatContent(questionId: String, onClose: () -> Unit) {
    val viewModel: CsatViewModel = viewModel(key = questionId, factory = CsatViewModelFactory(questionId))
    val state by viewModel.stateFlow.collectAsState()
    val action = remember(viewModel) { viewModel.observeWithCompletion() }.collectAsState(null)
    LaunchedEffect(action.value) {
        @Suppress("UNCHECKED_CAST")
        InvokeWhenLoadingCoroutine(onClose, action as State<CsatAction>).run()
    }
    BackHandler(onBack = CsatEventSender(0, viewModel))
    val csat = state.csat
    if (state.showSuccess) {
        CsatScreenRenderer(csat.successImageUrl, csat.successButton, csat.successTitle, CsatEventSender(1, viewModel), 1)()
        return
    }
    Column(Modifier.fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TextButton(onClick = CsatEventSender(2, viewModel)) { Text(stringResource(R.string.close)) }
        csat.title?.let { Text(it, fontSize = 22.sp, fontWeight = FontWeight.Bold) }
        // The question's icons rate from one to five; the chosen one is ringed.
        csat.iconsUrl?.let { icons ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                icons.forEachIndexed { index, icon ->
                    val description = stringResource(R.string.csat_rating, index + 1)
                    val chosen = state.selectedRating == index
                    Box(
                        Modifier.size(52.dp)
                            .border(BorderStroke(2.dp, if (chosen) MainTheme.colors.accent else Color.Transparent), CircleShape)
                            .clickable(onClick = IntValueAction(index, 0) { CsatValueHandler(1, viewModel)(it) })
                            .semantics(mergeDescendants = true) { contentDescription = description; selected = chosen }
                    ) {
                        GlideImage(model = icon, contentDescription = null, modifier = Modifier.fillMaxSize().padding(6.dp))
                    }
                }
            }
        }
        Text(csat.commentTitle, fontWeight = FontWeight.Medium)
        TextField(state.comment, CsatValueHandler(0, viewModel), Modifier.fillMaxWidth())
        Button(onClick = CsatEventSender(3, viewModel), enabled = state.canSubmit) { Text(csat.sendButton) }
    }
}
