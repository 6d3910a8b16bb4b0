/*
 * Wraps a click callback so that the first argument is kept and the second is dropped. In its
 * place goes the source id when kind is 0, or otherwise the column id.
 */
package app.catalog

class ItemClickAdapter(
    private val onItemClick: (String, String) -> Unit,
    private val source: TitledItem,
    private val kind: Int
) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        when (kind) {
            0 -> onItemClick(p1, source.id)
            else -> onItemClick(p1, (source as Column).columnId)
        }
    }
}
