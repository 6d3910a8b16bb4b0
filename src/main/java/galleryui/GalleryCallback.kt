package galleryui

import gallery.GalleryItem

/** Selects a gallery picture in the strip. */
class GalleryCallback(private val viewModel: GalleryViewModel, private val kind: Int) : (GalleryItem?) -> Unit {
    override fun invoke(item: GalleryItem?) {
        viewModel.select(item)
    }
}
