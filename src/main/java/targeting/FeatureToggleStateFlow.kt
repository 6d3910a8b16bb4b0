package targeting

/**
 * The cart rule (`TrackingEvent.SET_CART`): the cart holds [ANY][MatchQuantifier.ANY] or
 * [NONE][MatchQuantifier.NONE] of [productIds].
 */
class FeatureToggleStateFlow(
    val productIds: Set<String>,
    val quantifier: MatchQuantifier,
    source: suspend () -> Segment,
) : SourcedRule(source) {

    override fun matches(segment: Segment): Boolean = when (quantifier) {
        MatchQuantifier.ANY -> productIds.any { it in segment.cartProductIds }
        MatchQuantifier.NONE -> productIds.none { it in segment.cartProductIds }
    }

    override fun describe(): String = "cart ${quantifier.name.lowercase()} of $productIds"
}
