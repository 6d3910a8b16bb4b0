/*
 * User action for a price tap on a recommended item, with its title.
 */
package menu

import app.catalog.MenuItem

class OnRecommendationPriceClick(val item: MenuItem, val title: String) : MenuUserAction("OnRecommendationPriceClick")
