package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.api.marker.SerializableMarker
import app.bridge.CoreBridge
import app.bridge.ViewModelHolder
import app.screen.events.ApplyPromoCodeClickedEvent
import app.screen.events.BackClickEvent
import app.screen.events.CloseScreenEvent
import app.screen.events.PromoCodeTextChange
import com.fastrunkitchen.R
import features.FeatureRegistry
import io.ktor.client.plugins.ResponseException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import profile.ProfileDataApiImpl

/**
 * The promo code step ("promo_code"), written plainly over [PromoCodeInputViewModel]: the code's
 * field and "Apply", which has the server check the code; a code the server refuses shows its
 * message (the API client hands the failed call to the app's error sender), an applied one says
 * so. "Close" goes back ([onClose]).
 */
@Composable
fun PromoCodeScreen(onClose: () -> Unit) {
    val viewModel = viewModel {
        PromoCodeInputViewModel((FeatureRegistry.providers[SerializableMarker::class.java]?.get() as ProfileDataApiImpl).getProfileDataInteractor())
    }
    val state by viewModel.stateFlow.collectAsState()
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(viewModel) {
        viewModel.observeWithCompletion().collect { if (it is CloseScreenEvent) onClose() }
    }
    LaunchedEffect(viewModel) {
        (FeatureRegistry.providers[CoreBridge::class.java]?.get() as ViewModelHolder).getViewModel().events.collect { event ->
            if (event is ResponseException && event.response.call.request.url.encodedPath.endsWith("users/me/promocode")) {
                error.value = serverMessage(event)
            }
        }
    }
    Column(Modifier.fillMaxSize().padding(20.dp)) {
        Text(stringResource(R.string.promo_code_title), fontSize = 22.sp, fontWeight = FontWeight.Bold)
        OutlinedTextField(
            value = state.promoCodeText,
            onValueChange = {
                error.value = null
                viewModel.dispatch(PromoCodeTextChange(it))
            },
            label = { Text(stringResource(R.string.promo_code_title)) },
            isError = error.value != null,
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
        error.value?.let { Text(it) }
        // The view model keeps the bonuses an applied code brought (none for a discount code).
        if (state.appliedBonuses != null && error.value == null) Text(stringResource(R.string.promo_code_applied))
        Button(
            onClick = {
                error.value = null
                viewModel.dispatch(ApplyPromoCodeClickedEvent())
            },
            enabled = state.promoCodeText.isNotBlank(),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) { Text(stringResource(R.string.promo_code_apply)) }
        TextButton(onClick = { viewModel.dispatch(BackClickEvent()) }) { Text(stringResource(R.string.close)) }
    }
}

/** The message of the API's error body that the failed call carries (the client's message quotes the body). */
private fun serverMessage(error: ResponseException): String {
    val body = error.message.orEmpty().substringAfter("Text: \"", "").removeSuffix("\"")
    return runCatching { Json.parseToJsonElement(body).jsonObject["message"]!!.jsonPrimitive.content }.getOrElse { error.message.orEmpty() }
}
