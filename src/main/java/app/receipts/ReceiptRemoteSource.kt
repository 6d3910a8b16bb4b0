/*
 * Fetches an order's receipts over HTTP and turns each one into a Receipt. A GET request for the
 * order's receipts path runs through the given HttpClient. Its body is decoded as
 * GetReceiptsResponse, and the receipts list is mapped one to one.
 */
package app.receipts

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import receipts.ReceiptDataSource
import java.util.Date

public class ReceiptRemoteSource(private val httpClient: HttpClient) : ReceiptDataSource {

    /**
     * Network and decoding errors are not caught here and propagate to the caller.
     */
    public override suspend fun fetchReceipts(orderId: String): List<Receipt> {
        val request = HttpRequestBuilder().apply {
            url("orders/$orderId/receipts")
            method = HttpMethod.Get
        }
        return HttpStatement(
            request,
            httpClient
        ).execute()
            .body<GetReceiptsResponse>()
            .receipts
            .map {
                // Nulls become defaults: type becomes "", total becomes 0, and a missing dateTime
                // becomes the current time. Numeric identifiers become strings or stay null.
                Receipt(
                    id = it.id,
                    company = it.company,
                    sessionNumber = it.sessionNumber?.toString(),
                    documentNumber = it.documentNumber?.toString(),
                    inn = it.inn?.toString(),
                    type = it.type ?: "",
                    url = it.url,
                    qrCodeUrl = it.qrCodeUrl,
                    number = it.number?.toString(),
                    total = it.total ?: 0,
                    date = it.dateTime ?: Date(),
                    fiscalSign = it.fiscalSign?.toString(),
                    items = it.items?.map {
                        // A null items list becomes empty, and a null quantity or price becomes 0.
                        PurchasedItem(
                            label = it.label,
                            quantity = it.quantity ?: 0,
                            price = it.price ?: 0
                        )
                    } ?: emptyList()
                )
            }
    }
}
