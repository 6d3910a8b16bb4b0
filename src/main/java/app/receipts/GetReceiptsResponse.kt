/*
 * Serializable response wrapper holding the list of receipt DTOs.
 */
package app.receipts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.receipts.impl.data.GetReceiptsResponse")
internal data class GetReceiptsResponse (
    val receipts: List<ReceiptDto>
)
