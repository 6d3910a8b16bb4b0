package payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The plain payment of the basket order.
 */
@Serializable
@SerialName("ru.veldarex.feature.payment.api.models.PaymentSourceType.Default")
data object PaymentSourceDefault : PaymentSource()
