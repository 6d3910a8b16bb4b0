/*
 * Groups Line items under a position group id, which size() also returns.
 */
package app.model

data class Lines(
    val positionGroupId: Int,
    val items: List<Line>,
) : SizedItem() {

    override fun size(): Int = positionGroupId

}
