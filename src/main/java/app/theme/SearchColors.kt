package app.theme

import theme.DefaultGroupColor

/**
 * Background of a search page's column: the group colour for dishes that bring none of their own,
 * as on the search results.
 */
val searchGradientColor = DefaultGroupColor
