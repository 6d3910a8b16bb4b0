package gallery

/** One gallery picture and the group it belongs to. */
data class GalleryItem(val id: String, val groupId: Int?, val imageUrl: String?)
