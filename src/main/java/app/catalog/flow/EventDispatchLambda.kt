package app.catalog.flow

import menucontract.OnBackClick
import menucontract.OnCartClick
import menucontract.OnRetryClick
import menucontract.OnScreenShown
import menucontract.OnSearchClick

class EventDispatchLambda(
    private val target: MenuCategoriesViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Any index outside 0 to 4 falls through to OnScreenShown, so an unknown index is never
        // rejected.
        when (index) {
            0 -> target.dispatch(OnBackClick())
            1 -> target.dispatch(OnSearchClick())
            2 -> target.dispatch(OnBackClick())
            3 -> target.dispatch(OnRetryClick())
            4 -> target.dispatch(OnCartClick())
            else -> target.dispatch(OnScreenShown())
        }
    }
}
