package payment.sec3d

import app.coroutines4.StateStore
import events.EventSender as RetryPolicy
import payment.card.WalletOption
import usecase.SaveCardTokenUseCase

class Sec3dViewModel(
    val payParams: WalletOption,
    val saveCardTokenUseCase: SaveCardTokenUseCase,
    val errorSender: RetryPolicy
) : StateStore<Unit, PageFinishedEvent>(Unit, "Sec3dViewModel") {

    override fun handleEvent(action: PageFinishedEvent) {
        when (action) {
            is PageFinished -> {
                val url = action.url
                // Each PageFinished starts a separate UrlResultHandler bound to that page's URL
                // and this view model.
                launch { UrlResultHandler(url, this@Sec3dViewModel) }
            }
        }
    }

    /** Hands a loaded page of the 3-D Secure web view to [handleEvent]. */
    fun sendEvent(event: PageFinishedEvent) = dispatch(event)
}
