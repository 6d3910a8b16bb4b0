package domain

import app.discovery.DeliveryType

/**
 * The delivery details the app works with (see AppUtils.toDeliveryInfo): whether it is a
 * delivery rather than a pickup, the address parts, the payment method and the cafe's kind.
 */
data class DeliveryInfo(
    val isNotSelfPickup: Boolean,
    val street: String,
    val home: String?,
    val note: String?,
    val paymentMethod: String,
    val cafe: DeliveryType,
)
