/*
 * Screen event to open a recommended dish from its menu item.
 */
package menu

import app.catalog.MenuItem

class OpenRecommendationDishEvent(
    @JvmField
    val item: MenuItem,
) : MenuScreenEvent("OpenRecommendationDish")
