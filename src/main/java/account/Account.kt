package account

/** An account of the profile, with the entries its screen lists. */
data class Account(val id: String, val entries: List<String>)
