/*
 * A screen event, not a page event, that wraps the DishOpenParams used to open the recommended
 * dish.
 */
package app.dishes.models

class OpenRecommendedDishEvent(val dishOpenParams: DishOpenParams): ScreenEvent("OpenRecommendedDish")
