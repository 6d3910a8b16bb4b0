package targeting

/**
 * The product rule (`TrackingEvent.VIEW_PRODUCT`): the id of the product last viewed matches
 * [value] as [mode] says. No product viewed matches nothing.
 */
class CardDefaults(
    val value: String,
    val mode: StringMatchMode,
    source: suspend () -> Segment,
) : SourcedRule(source) {

    override fun matches(segment: Segment): Boolean {
        val productId = segment.viewedProductId ?: return false
        return when (mode) {
            StringMatchMode.SUBSTRING -> productId.contains(value)
            StringMatchMode.NOT_SUBSTRING -> !productId.contains(value)
            StringMatchMode.STARTS_WITH -> productId.startsWith(value)
            StringMatchMode.ENDS_WITH -> productId.endsWith(value)
        }
    }

    override fun describe(): String = "viewed product ${mode.name.lowercase()} \"$value\""
}
