package payment.sec3d

import android.net.Uri
import errors.ShowableException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@OptIn(DelicateCoroutinesApi::class)
suspend fun UrlResultHandler(url: String?, viewModel: Sec3dViewModel) {
    // This is a prefix match, so query parameters after the path still match.
    if (url?.startsWith("exampleapp://3d/success") == true) {
        val uri = Uri.parse(url)
        val orderId = uri.getQueryParameter("order_id")
        val token = uri.getQueryParameter("token")
        // Success needs both order_id and token; if either is missing, nothing is emitted.
        if (orderId != null && token != null) {
            // The token save runs detached and is not awaited before the success effect.
            GlobalScope.launch { viewModel.saveCardTokenUseCase.save(viewModel.payParams, token) }
            viewModel.sendAction(action = PaymentSuccess(orderId, token, viewModel.payParams))
        }
    }
    if (url?.startsWith("exampleapp://3d/fail") == true) {
        // A missing message becomes an empty string, so the error is still sent.
        val error = Uri.parse(url).getQueryParameter("message").orEmpty()
        val exception = ShowableException(error)
        viewModel.errorSender.send(exception)
        viewModel.sendAction(action = PaymentError(error, viewModel.payParams))
    }
}
