package promotion

import app.coroutines4.StoreEvent

/**
 * What happens to a promotion banner (it appears, is tapped or closed); the name goes to
 * StoreEvent for the store's log.
 */
abstract class PromotionEvent(name: String) : StoreEvent(name)
