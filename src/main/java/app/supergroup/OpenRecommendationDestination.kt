/*
 * ScreenAction named "OpenRecommendationDish" that carries the chosen MenuItem2.
 */
package app.supergroup

import app.model.MenuItem2

internal class OpenRecommendationDestination(val item: MenuItem2) : ScreenAction("OpenRecommendationDish")
