package payment.sec3d

import app.coroutines4.StateStore
import errors.RetryPolicy
import payment.card.WalletOption
import usecase.SaveCardTokenUseCase

class Sec3dViewModel(
    val payParams: WalletOption,
    val saveCardTokenUseCase: SaveCardTokenUseCase,
    val errorSender: RetryPolicy
) : StateStore<Unit, PageFinishedAction, Unit>(Unit, "Sec3dViewModel") {

    override fun onAction(action: PageFinishedAction) {
        when (action) {
            is PageFinished -> {
                val url = action.url
                // Each PageFinished starts a separate UrlResultHandler bound to that page's URL
                // and this view model.
                launch(UrlResultHandler(url, this))
            }
        }
    }
}
