package app.receipts3

import app.coroutines4.StoreEvent

/**
 * One-shot actions the receipts screen carries out.
 */
abstract class ReceiptsScreenActions(name: String) : StoreEvent(name)

/**
 * Opens the receipt at [url] in whichever app handles it.
 */
class ShareReceipt(
    val url: String,
) : ReceiptsScreenActions("ShareReceipt")

/**
 * Tells the screen that sharing a receipt failed.
 */
class ShareFailure : ReceiptsScreenActions("ShareFailure")
