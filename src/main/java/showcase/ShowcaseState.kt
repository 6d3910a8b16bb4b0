package showcase

/** The showcase list's items. */
data class ShowcaseState(val items: List<ShowcaseItem>)
