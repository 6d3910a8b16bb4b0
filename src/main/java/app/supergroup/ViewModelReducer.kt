package app.supergroup

/**
 * State reducers that need the view model. Kind 1 opens the screen on the open params: their group
 * type, title and source.
 */
internal class ViewModelReducer(
    private val viewModel: SuperGroupViewModel,
    private val kind: Int,
) : (SuperGroupState) -> SuperGroupState {
    override fun invoke(state: SuperGroupState): SuperGroupState = when (kind) {
        1 -> viewModel.openState(state)
        else -> state
    }
}
