package gallery

import kotlinx.collections.immutable.ImmutableList

/** The gallery screen's state: its pages, the lists shown under them and the display mode. */
data class GalleryState(
    val items: ImmutableList<GalleryItem>?,
    val listsByGroup: Map<Int?, ImmutableList<*>>,
    val listsById: Map<String?, ImmutableList<*>>,
    val enabled: Boolean,
    val mode: Int,
)
