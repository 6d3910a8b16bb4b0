/*
 * Receipt with a required id, type, total and date, optional document and fiscal details, and its
 * purchased items.
 */
package app.receipts

import java.util.Date

data class Receipt(
    val id: String,
    val company: String?,
    val sessionNumber: String?,
    val documentNumber: String?,
    val inn: String?,
    val type: String,
    val url: String?,
    val qrCodeUrl: String?,
    val number: String?,
    val total: Int,
    val date: Date,
    val fiscalSign: String?,
    val items: List<PurchasedItem>
)
