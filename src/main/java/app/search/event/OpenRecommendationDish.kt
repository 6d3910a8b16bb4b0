/*
 * UI action named OpenRecommendationDish carrying one MenuItem2; compared by identity.
 */
package app.search.event

import app.model.MenuItem2

class OpenRecommendationDish(val item: MenuItem2) : UiAction("OpenRecommendationDish")
