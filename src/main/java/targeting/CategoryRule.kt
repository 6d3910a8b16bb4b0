package targeting

/**
 * The category rule (`TrackingEvent.VIEW_CATEGORY`): the categories last viewed are
 * [ANY][MatchQuantifier.ANY] or [NONE][MatchQuantifier.NONE] of [categoryIds].
 */
class CategoryRule(
    val categoryIds: Set<String>,
    val quantifier: MatchQuantifier,
    source: suspend () -> Segment,
) : SourcedRule(source) {

    override fun matches(segment: Segment): Boolean = when (quantifier) {
        MatchQuantifier.ANY -> categoryIds.any { it in segment.viewedCategoryIds }
        MatchQuantifier.NONE -> categoryIds.none { it in segment.viewedCategoryIds }
    }

    override fun describe(): String = "viewed category ${quantifier.name.lowercase()} of $categoryIds"
}
