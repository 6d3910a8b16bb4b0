/*
 * A page event named "OnRecommendationDishClick" that carries the clicked recommended dish item.
 */
package app.dishes.models

class OnRecommendationDishClickEvent(val dish: DishScreenItem): PageEvent("OnRecommendationDishClick")
