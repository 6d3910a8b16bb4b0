package actions

import app.coroutines4.StoreEvent

/**
 * A view action of the address screen: [kind] tells the view what happened and [payload] carries
 * what it needs for it (the chosen suggestion for kind 29, the sending view model for kind 28).
 */
class IndexedAction(
    val kind: Int,
    val payload: Any?,
) : StoreEvent("IndexedAction")
