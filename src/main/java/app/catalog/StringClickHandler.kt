/*
 * Turns a one-argument click into the two-argument callback by adding the source id, or the row id
 * when kind is 2.
 */
package app.catalog

class StringClickHandler(
    private val onItemClick: (String, String) -> Unit,
    private val source: TitledItem,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(p1: String) {
        when (kind) {
            1 -> onItemClick(p1, source.id)
            2 -> onItemClick(p1, (source as Row).rowId)
            else -> onItemClick(p1, source.id)
        }
    }
}
