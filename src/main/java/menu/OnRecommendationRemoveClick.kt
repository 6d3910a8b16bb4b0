/*
 * User action naming the item id and category title of a removal.
 */
package menu

class OnRecommendationRemoveClick(val id: String, val categoryTitle: String) : MenuUserAction("OnRecommendationRemoveClick")
