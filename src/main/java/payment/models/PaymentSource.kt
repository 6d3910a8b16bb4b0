package payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a payment is for: the basket order (PaymentSourceDefault) or tips for an order (Tips).
 * Passed between screens as a JSON navigation argument, so the subclasses carry serial names.
 */
@Serializable
@SerialName("ru.veldarex.feature.payment.api.models.PaymentSourceType")
sealed class PaymentSource
