package app.events2

import app.dishes.models.PageEvent

class LoggableEventHandler(
    val kind: Int,
    private val vm: DishesPagerViewModel,
) : (PageEvent) -> Unit {

    /**
     * Each page event goes straight to the view model, unchanged.
     */
    override fun invoke(event: PageEvent) {
        vm.onEvent(event)
    }
}
