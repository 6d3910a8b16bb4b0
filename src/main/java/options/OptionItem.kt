package options

/** One option of an options list. */
data class OptionItem(val label: String)
