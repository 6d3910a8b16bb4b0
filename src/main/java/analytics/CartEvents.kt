package analytics

import app.contracts.FeatureHolder

/**
 * Tells the customer-data SDK (the push SDK's events, like Mobile.ViewCategory) that a product was
 * put into the basket, by its meta id.
 */
object CartEvents {

    @JvmStatic
    fun sendAddToCart(productMetaId: String) {
        FeatureHolder.tordeLixQuestion.sendEvent("Mobile.AddToCart") { params ->
            params["addProductToList"] = mapOf(
                "product" to mapOf(
                    "ids" to mapOf(
                        "veldarex" to productMetaId
                    )
                ),
                "count" to 1
            )
        }
    }
}
