/*
 * Fetches an account's receipts on the injected dispatcher and maps each one to a display model
 * built from formatted strings. Missing text fields become empty strings, and the INN gets an "ИНН
 * " prefix. Any throwable from the fetch or the mapping is caught by the result chain, so the
 * caller gets an empty default screen state instead of an exception.
 */
package receipts

import app.receipts3.PurchasedItemModel
import app.receipts3.ReceiptItemModel
import app.receipts3.ReceiptKind
import app.receipts3.ReceiptsScreenState
import app.receipts.ReceiptRemoteSource
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Интерактор загрузки чеков и их преобразования для отображения на экране.
 */
class ReceiptsInteractor(
    private val dispatcher: CoroutineDispatcher,
    private val receiptsRepository: ReceiptRemoteSource,
) {
    /**
     * Formats as day, full Russian month name, year and 24-hour time; the same instance serves
     * every call on this interactor.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale("RU"))

    /**
     * Загрузка и преобразование данных для отображения на экране.
     * @param accountSid [String] идентификатор, по которому запрашиваются чеки.
     * @return [ReceiptsScreenState] преобразованные данные или пустое состояние при ошибке.
     */
    suspend fun loadReceipts(accountSid: String): ReceiptsScreenState = withContext(dispatcher) {
        // Type is lowercased before matching, so "income" and "tip" in any case map to INCOME and
        // TIPS, and every other value becomes REFUND. Totals and prices get a ruble sign, so a
        // total of 150 shows as "150 ₽", and a quantity of 2 shows as "x2".
        runCatching { receiptsRepository.fetchReceipts(accountSid) }
            .mapCatching { requests ->
                requests.map { receipt ->
                    ReceiptItemModel(
                        receiptId = receipt.id,
                        company = receipt.company.orEmpty(),
                        sessionNumber = receipt.sessionNumber.orEmpty(),
                        fiscalDocument = receipt.documentNumber.orEmpty(),
                        inn = receipt.inn?.let { "ИНН $it" }.orEmpty(),
                        type = when (receipt.type.lowercase(Locale.getDefault())) {
                            "income" -> ReceiptKind.INCOME
                            "tip" -> ReceiptKind.TIPS
                            else -> ReceiptKind.REFUND
                        },
                        url = receipt.url.orEmpty(),
                        fiscalDrive = receipt.number.orEmpty(),
                        price = "${receipt.total} ₽",
                        issueDate = try {
                            // If the formatter rejects the date with a RuntimeException, issueDate
                            // is left empty and the receipt is still kept.
                            dateFormat.format(receipt.date)
                        } catch (e: RuntimeException) {
                            ""
                        },
                        fiscal = receipt.fiscalSign.orEmpty(),
                        items = receipt.items.map { item ->
                            PurchasedItemModel(
                                quantity = "x${item.quantity}",
                                price = "${item.price} ₽",
                                label = item.label.orEmpty()
                            )
                        }.toImmutableList()
                    )
                }
            }
            .mapCatching { ReceiptsScreenState(items = it.toImmutableList()) }
            .getOrDefault(ReceiptsScreenState())
    }
}
