/*
 * Screen event named OnRecommendationClicked carrying one MenuItem2 and an immutable MenuItem2
 * list.
 */
package app.search.event

import app.model.MenuItem2
import kotlinx.collections.immutable.ImmutableList as ItemList

data class OnRecommendationClicked(val item: MenuItem2, val group: ItemList<MenuItem2>) :
    ScreenEvent("OnRecommendationClicked")
