package historyui

import androidx.lifecycle.ViewModel
import configuration.SharedConfig

/** The history screen's view model, with the list configuration. */
class HistoryViewModel(val config: SharedConfig) : ViewModel()
