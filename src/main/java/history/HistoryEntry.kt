package history

/** One entry of the history list. */
data class HistoryEntry(val id: String, val title: String, val subtitle: String?)
