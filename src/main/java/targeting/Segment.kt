package targeting

/**
 * What the targeting rules check a customer against: the segments the customer is in, the product
 * and the categories last viewed, and the products in the cart.
 */
class Segment(
    val segmentIds: Set<String> = emptySet(),
    val viewedProductId: String? = null,
    val viewedCategoryIds: Set<String> = emptySet(),
    val cartProductIds: Set<String> = emptySet(),
)
