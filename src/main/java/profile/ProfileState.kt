package profile

/** The profile screen's state. */
data class ProfileState(val loading: Boolean)
