/*
 * Dispatches a new action instance picked by index to the host; 0 and 2 send the same type, and 3
 * goes to the else branch.
 */
package app.supergroup

internal class ResetStateAction(
    private val index: Int,
    private val host: SuperGroupViewModel
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> host.dispatch(ColumnDefaults())
            1 -> host.dispatch(CatalogViewModel())
            2 -> host.dispatch(ColumnDefaults())
            4 -> host.dispatch(DishSummary())
            else -> host.dispatch(DeletionReasonsResponseDto())
        }
    }
}
