/*
 * Pairs an optional catalog with the dish list shown for it.
 */
package app.catalog

import app.model.Catalog
import lists.DishList

data class CatalogViewData(
    val catalog: Catalog?,
    val dishes: DishList,
)
