package app.dishes

import app.catalog.flow.MenuCategoriesViewModel

/**
 * Builds the menu-categories screen's view model; DishesInteractorFactory is the implementation.
 */
interface MenuCategoriesProvider {
    fun createStore(): MenuCategoriesViewModel
}
