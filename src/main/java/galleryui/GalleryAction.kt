package galleryui

import gallery.GalleryItem

/** Opens a gallery picture full size. */
class GalleryAction(private val kind: Int, private val viewModel: GalleryViewModel) : (GalleryItem?) -> Unit {
    override fun invoke(item: GalleryItem?) {
        viewModel.open(item)
    }
}
