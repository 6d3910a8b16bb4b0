/*
 * A recommendation's price tap, with the dish and a title string.
 */
package app.supergroup

import app.catalog.MenuItem

internal class OnRecommendationPriceClickEvent(
  val item: MenuItem,
  val title: String,
) : ScreenEvent("OnRecommendationPriceClick")
