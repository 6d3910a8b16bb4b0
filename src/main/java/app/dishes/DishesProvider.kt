package app.dishes

import app.catalog.CatalogViewModel

/**
 * Builds the catalog (dishes) screen's view model; DishesModule is the implementation.
 */
interface DishesProvider {
    fun createDishesInteractor(): CatalogViewModel
}
