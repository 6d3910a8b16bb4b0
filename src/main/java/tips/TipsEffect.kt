package tips

import app.coroutines4.StoreEvent

/**
 * What the tips popup asks its screen to do; the name goes to StoreEvent for the store's log.
 */
sealed class TipsEffect(name: String) : StoreEvent(name) {
    /** Close the popup. */
    object OnClose : TipsEffect("OnClose")
}
