package remote

/**
 * The delivery details as the server sends them; any field but selfPickup may be absent.
 */
data class DeliveryInfoResponse(
    val selfPickup: Boolean,
    val street: String?,
    val home: String?,
    val note: String?,
    val cafeId: String?,
    val paymentMethod: String?,
)
