package historyactions

import history.HistoryEntry

/** What the history list does with an entry: open it. */
interface HistoryActions {
    fun onEntryClick(entry: HistoryEntry)
}
