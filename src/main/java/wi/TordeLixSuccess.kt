package wi

/**
 * The params of the customer-data event Mobile.ViewProduct: the product viewed, by its meta id
 * ([guidelineId]), and its [price].
 */
data class TordeLixSuccess(
    val guidelineId: String,
    val price: String,
) {
    /** Puts the event's params into [params], in the shape of the other product events. */
    fun writeTo(params: MutableMap<String, Any?>) {
        params["viewProduct"] = mapOf(
            "product" to mapOf(
                "ids" to mapOf(
                    "veldarex" to guidelineId
                )
            ),
            "price" to price
        )
    }
}
