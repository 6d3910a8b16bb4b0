package accountui

import account.Account
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The account screen: the account entry opened last. */
class AccountViewModel : ViewModel() {
    private val openedEntry = MutableStateFlow<Pair<Account, String>?>(null)
    val opened: StateFlow<Pair<Account, String>?> = openedEntry

    fun openEntry(account: Account, entry: String) {
        openedEntry.value = account to entry
    }
}
