/*
 * A recommendation tap, with the dish and the recommendation group it belongs to.
 */
package app.supergroup

import app.catalog.MenuItem
import kotlinx.collections.immutable.ImmutableList as ItemList

internal class OnRecommendationClickEvent(
  val item: MenuItem,
  val group: ItemList<MenuItem>,
) : ScreenEvent("OnRecommendationClick")
