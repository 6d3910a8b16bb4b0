package theme

import ui.theme.StormyHaze

/**
 * Background of a group of dishes that brings no colors of its own, such as the search results.
 */
val DefaultGroupColor = StormyHaze
