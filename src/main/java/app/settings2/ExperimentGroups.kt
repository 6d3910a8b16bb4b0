package app.settings2

import kotlinx.coroutines.flow.first

/*
 * The A/B test groups the catalog reports in its exposure event. Each one is the user's group in
 * the settings' ab_tests map under the test's key, or null when the user is not in that test.
 */

suspend fun RemoteSettings.mathPercentGroup(): String? = observeSettings().first().abTests["math_percent"]

suspend fun RemoteSettings.collabsGroup(): String? = observeSettings().first().abTests["collabs"]

suspend fun RemoteSettings.newCatalogGroup(): String? = observeSettings().first().abTests["new_catalog"]

suspend fun RemoteSettings.newWidgetGroup(): String? = observeSettings().first().abTests["new_widget_pl"]

/**
 * Whether the user has the new, block-based catalog: in any new_catalog group other than
 * "control". The dish screen then builds its racks from the catalog's dish blocks.
 */
suspend fun RemoteSettings.isNewCatalogEnabled(): Boolean = newCatalogGroup().let { it != null && it != "control" }

/**
 * Whether the menu shows the vertical layout for its collaboration-free fixed categories: on for
 * users in any new_catalog group other than "control".
 */
suspend fun RemoteSettings.isVerticalLayoutEnabled(): Boolean = newCatalogGroup().let { it != null && it != "control" }
