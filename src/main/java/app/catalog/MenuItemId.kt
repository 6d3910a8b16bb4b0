package app.catalog

/**
 * Screen event carrying an item id.
 */
internal class MenuItemId(
    @JvmField val id: String,
) : DeletionReasonsResponseDto()
