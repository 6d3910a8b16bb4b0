/*
 * Adapts view-model actions to one-argument functions. Two kinds turn a value into an event sent
 * to the view model and return Unit. The third kind copies a screen state with a new background
 * state and is used as a state reducer.
 */
package app.events2

import app.dishes.models.DishPagerBackgroundState
import dishpagerstate.DishesPagerState
import dishpagerstate.PanelRequestChanged
import dishpagerstate.ShowMessage

// Kind 0 forwards a panel request, kind 1 a message, other kinds rebuild the background state
class DishPagerEventMapper(
    private val viewModel: DishesPagerViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                viewModel.sendEvent(PanelRequestChanged(p1 as Boolean))
                return Unit
            }
            1 -> {
                val p1n = (p1 as Number).toInt()
                viewModel.sendEvent(ShowMessage(p1n))
                return Unit
            }
            else -> {
                // p1 is the state being updated, and only its backgroundState is replaced.
                val screenState = p1 as DishesPagerState
                // The page index and dish list come from the view model's current state, not from
                // p1; a null page or a null list gives a null dish in the background.
                val page = DishesPagerViewModel.stateOf(viewModel).currentPage
                val item = page?.let { index ->
                    val list = viewModel.currentState().dishes
                    list?.get(index)
                }
                val style = viewModel.currentState().backgroundStyle
                return screenState.copy(
                    backgroundState = DishPagerBackgroundState(item, style)
                )
            }
        }
    }
}
