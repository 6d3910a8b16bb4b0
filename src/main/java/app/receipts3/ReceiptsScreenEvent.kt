package app.receipts3

import app.coroutines4.StoreEvent

/**
 * User events of the receipts screen.
 */
abstract class ReceiptsScreenEvent(name: String) : StoreEvent(name)

/**
 * The share button of the receipt at [url] was clicked.
 */
class OnShareClick(
    val url: String,
) : ReceiptsScreenEvent("OnShareClick")

/**
 * Sharing could not be started.
 */
class OnShareFailed : ReceiptsScreenEvent("OnShareFailed")
