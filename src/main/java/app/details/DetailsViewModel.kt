package app.details

import androidx.lifecycle.ViewModel
import app.detailsactions.DetailsAction
import app.dishes.models.DishOpenParams
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A details view model for the dish [openParams] opens (LazyProvider kind 9 dispatches to it); the
 * actions dispatched to it are passed on to the screen that observes [actions].
 */
class DetailsViewModel(val openParams: DishOpenParams?) : ViewModel() {
    private val pending = MutableSharedFlow<DetailsAction>(extraBufferCapacity = 1)
    val actions: SharedFlow<DetailsAction> = pending

    fun dispatch(action: DetailsAction) {
        pending.tryEmit(action)
    }
}
