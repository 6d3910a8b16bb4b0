package payment.sec3d

import android.text.TextUtils.htmlEncode
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.api.marker.SerializableMarker
import app.bridge.CoreBridge
import app.bridge.ViewModelHolder
import app.di4.FeatureComponent
import app.effects.Effect
import app.error2.Sec3WrapperError
import app.error2.Sec3dError
import app.error2.Sec3dOrderSuccess
import app.error2.Sec3dSuccess
import app.payment.impl.PaymentMethodsModel
import app.storage.ProfileDataInteractor
import com.fastrunkitchen.R
import features.FeatureRegistry
import kitchen.api.ComboContract
import payment.card.WalletOption
import payment.cards.CardsRepository
import payment.models.Sec3dData
import profile.ProfileDataApiImpl
import usecase.SaveCardTokenUseCase

/**
 * The 3-D Secure step ("sec3d"), written plainly: a web view posts the bank's form ([data]'s
 * PaReq, the transaction as MD and the term URL with is_native=true) to its ACS page, as
 * `MultiLambda` kind 24 builds it; each finished page goes to [Sec3dViewModel], which reads the
 * app's success or fail URL. A success is finished by [Sec3dWrapperViewModel] (the card's token
 * saved, the basket reloaded) and gives the order's id to [onSuccess]; a failure calls [onError].
 */
@Composable
fun Sec3dScreen(params: WalletOption, data: Sec3dData, onSuccess: (String) -> Unit, onError: () -> Unit) {
    val viewModel = viewModel {
        val payments = (FeatureRegistry.providers[Effect::class.java]?.get() as app.core.AppComponent).paymentsUseCase as PaymentMethodsModel
        val cards = payments.paymentsRepositories.filterIsInstance<CardsRepository>().first()
        val errorSender = (FeatureRegistry.providers[CoreBridge::class.java]?.get() as ViewModelHolder).getViewModel()
        Sec3dViewModel(params, SaveCardTokenUseCase(cards), errorSender)
    }
    val wrapper = viewModel {
        val basketFeature = FeatureRegistry.providers[ComboContract::class.java]?.get() as FeatureComponent
        val profileFeature = FeatureRegistry.providers[SerializableMarker::class.java]?.get() as ProfileDataApiImpl
        Sec3dWrapperViewModel(basketFeature.getBasketInteractor(), profileFeature.getProfileDataInteractor() as ProfileDataInteractor)
    }
    LaunchedEffect(viewModel) {
        viewModel.observeWithCompletion().collect { action ->
            when (action) {
                is PaymentSuccess -> wrapper.dispatch(Sec3dSuccess(action.orderId, action.token, action.payParams))
                is PaymentError -> wrapper.dispatch(Sec3dError(action.message, action.payParams))
            }
        }
    }
    LaunchedEffect(wrapper) {
        wrapper.observeWithCompletion().collect { action ->
            when (action) {
                is Sec3dOrderSuccess -> onSuccess(action.orderId)
                is Sec3WrapperError -> onError()
            }
        }
    }
    Column(Modifier.fillMaxSize().padding(20.dp)) {
        Text(stringResource(R.string.sec3d_title))
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(-1, -2)
                    settings.domStorageEnabled = true
                    // The page's onload script submits the form.
                    settings.javaScriptEnabled = true
                    webViewClient = PageFinishedClient(viewModel)
                    val termUrl = data.termUrl.orEmpty().let { if (it.contains("is_native=true")) it else "$it&is_native=true" }
                    loadData(
                        "<!DOCTYPE html><html><body><form name=\"downloadForm\" action=\"" + htmlEncode(data.acsUrl.orEmpty()) +
                            "\" method=\"POST\"><input type=\"hidden\" name=\"PaReq\" value=\"" + htmlEncode(data.paReq.orEmpty()) +
                            "\"><input type=\"hidden\" name=\"MD\" value=\"" + htmlEncode(data.transactionId.orEmpty()) +
                            "\"><input type=\"hidden\" name=\"TermUrl\" value=\"" + htmlEncode(termUrl) +
                            "\"></form><script>window.onload = function() { downloadForm.submit(); }</script></body></html>",
                        "text/html",
                        "UTF-8",
                    )
                }
            },
        )
    }
}
