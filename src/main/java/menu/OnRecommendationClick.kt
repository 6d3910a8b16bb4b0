package menu

import catalog.MenuItem
import collections.ItemList

/**
 * Carries the item plus its ItemList group; both are required.
 */
class OnRecommendationClick(val item: MenuItem, val group: ItemList) : MenuUserAction("OnRecommendationClick")
