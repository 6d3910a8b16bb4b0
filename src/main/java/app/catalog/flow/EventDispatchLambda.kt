package app.catalog.flow

import app.menu.OnUpsideButtonClick
import app.menu.OnOpenMenu
import app.menu.OnRetryClick
import app.menu.OnLoadRequested
import app.menu.OnTordeLixRequested

class EventDispatchLambda(
    private val target: MenuCategoriesViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Any index outside 0 to 4 falls through to OnLoadRequested, so an unknown index is never
        // rejected.
        when (index) {
            0 -> target.dispatch(OnUpsideButtonClick())
            1 -> target.dispatch(OnTordeLixRequested())
            2 -> target.dispatch(OnUpsideButtonClick())
            3 -> target.dispatch(OnRetryClick())
            4 -> target.dispatch(OnOpenMenu())
            else -> target.dispatch(OnLoadRequested())
        }
    }
}
