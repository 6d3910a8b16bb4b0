package trackevents

import kotlinx.collections.immutable.ImmutableList

/** A click on a recommendation: where it was shown, what was shown and what was clicked. */
data class RecommendationClick(
    val position: Int?,
    val source: String,
    val shown: ImmutableList<*>,
    val clicked: ImmutableList<*>,
)
