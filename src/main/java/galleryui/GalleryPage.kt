package galleryui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import configuration.PagerConfig
import gallery.GalleryItem
import kotlinx.collections.immutable.ImmutableList

/** One page of the gallery pager: the picture's id, and the lists shown with it. */
@Composable
fun GalleryPage(
    scope: PagerScope,
    item: GalleryItem?,
    config: PagerConfig,
    byGroup: ImmutableList<*>?,
    byId: ImmutableList<*>?,
    enabled: Boolean,
    mode: Int,
    onSelect: (GalleryItem?) -> Unit,
    onOpen: (GalleryItem?) -> Unit,
) {
    Column(Modifier.fillMaxWidth().clickable(enabled = enabled) { onOpen(item) }) {
        Text(item?.id ?: "")
        (byId ?: byGroup)?.forEach { Text(it.toString()) }
    }
}
