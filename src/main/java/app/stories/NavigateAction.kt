/*
 * Sends StoriesAction to the view model when action is 0, and ButtonAction for any other value.
 */
package app.stories

class NavigateAction(private val viewModel: ActionLambda, private val action: Int) : () -> Unit {
    override fun invoke() {
        if (action == 0) {
            viewModel.onAction(StoriesAction)
        } else {
            viewModel.onAction(ButtonAction)
        }
    }
}
