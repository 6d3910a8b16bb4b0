package galleryui

import androidx.lifecycle.ViewModel
import gallery.GalleryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The gallery: the picture opened full size and the one selected in the strip. */
class GalleryViewModel : ViewModel() {
    private val openedItem = MutableStateFlow<GalleryItem?>(null)
    val opened: StateFlow<GalleryItem?> = openedItem
    private val selectedItem = MutableStateFlow<GalleryItem?>(null)
    val selected: StateFlow<GalleryItem?> = selectedItem

    fun open(item: GalleryItem?) {
        openedItem.value = item
    }

    fun select(item: GalleryItem?) {
        selectedItem.value = item
    }
}
