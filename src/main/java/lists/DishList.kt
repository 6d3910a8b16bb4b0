package lists

import kotlinx.collections.immutable.ImmutableMap

/**
 * The dish sections of the catalog keyed by section id, in catalog block order (built by
 * app.catalog.SectionsCollector). Held in an immutable map so the menu state stays stable.
 */
data class DishList(
    val sections: ImmutableMap<String, Any>,
)
