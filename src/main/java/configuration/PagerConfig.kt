package configuration

/** How the gallery pager lays out its pages. */
data class PagerConfig(val pageSpacing: Float = 0f)
