package app.delivery

/**
 * One delivery option of a choice list; choosing it hands its value to the list's callback
 * (DeferredAction kind 17).
 */
data class DeliveryOption(
    val value: String,
)
