/*
 * Keeps no state of its own (Unit) and handles each page-finished event by launching
 * UrlResultHandler with the page URL and this view model. The view model's fields hold the pay
 * parameters, the card token use case and the error sender.
 */
package payment.sec3d

import app.coroutines4.StateStore
import events.EventSender
import payment.card.WalletOption
import usecase.SaveCardTokenUseCase

class Sec3dViewModel(
    val payParams: WalletOption,
    val saveCardTokenUseCase: SaveCardTokenUseCase,
    val errorSender: EventSender
) : StateStore<Unit, PageFinishedEvent>(Unit, "Sec3dViewModel") {

    override fun handleEvent(action: PageFinishedEvent) {
        when (action) {
            is PageFinished -> {
                val url = action.url
                // Each finished page starts its own coroutine, so one page's handling does not
                // wait for another's.
                launch { UrlResultHandler(url, this@Sec3dViewModel) }
            }
        }
    }

    /** The web view's page events, handled as this store's events. */
    fun sendEvent(event: PageFinishedEvent) = dispatch(event)
}
