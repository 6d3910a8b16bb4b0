package app.favorites

import androidx.lifecycle.ViewModel
import app.favoritesevents.FavoriteProductClicked
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The favourites list: a clicked entry is handed to the screen, which opens it. */
class FavoritesViewModel : ViewModel() {
    private val clicked = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The ids of the entries to open, in click order. */
    val openEntry: SharedFlow<String> = clicked

    fun onEvent(event: FavoriteProductClicked) {
        clicked.tryEmit(event.id)
    }
}
