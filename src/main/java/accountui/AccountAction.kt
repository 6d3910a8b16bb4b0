package accountui

import account.Account

/** Opens an entry of the account it was built for. */
class AccountAction(
    private val viewModel: AccountViewModel,
    private val kind: Int,
    private val account: Account,
) : (String) -> Unit {
    override fun invoke(entry: String) {
        viewModel.openEntry(account, entry)
    }
}
