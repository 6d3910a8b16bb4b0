/*
 * A dish's price tap, with the dish and a title string.
 */
package app.supergroup

import app.catalog.MenuItem

internal class OnPriceButtonClickEvent(
  val item: MenuItem,
  val title: String,
) : ScreenEvent("OnPriceButtonClick")
