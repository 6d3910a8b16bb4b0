package receipts

import app.receipts.Receipt

/**
 * Источник чеков заказа.
 */
interface ReceiptDataSource {
    /**
     * Чеки заказа [orderId].
     */
    suspend fun fetchReceipts(orderId: String): List<Receipt>
}
