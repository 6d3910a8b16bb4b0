package showcase

/** One item of the showcase list. */
data class ShowcaseItem(val image: String?, val title: String, val subtitle: String?)
