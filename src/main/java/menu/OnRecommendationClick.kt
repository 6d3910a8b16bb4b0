/*
 * User action carrying the clicked recommendation and the item list it belongs to.
 */
package menu

import app.catalog.MenuItem
import kotlinx.collections.immutable.ImmutableList as ItemList

class OnRecommendationClick(val item: MenuItem, val group: ItemList<MenuItem>) : MenuUserAction("OnRecommendationClick")
