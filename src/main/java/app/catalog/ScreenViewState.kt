package app.catalog

/**
 * What the menu's header shows: the selected address and the kitchen's working time, with the
 * message that explains it and the phone of the action button. Null fields are not shown.
 */
data class ScreenViewState(
    val addressId: String? = null,
    /** The selected address's text, shown under the address line. */
    val address: String? = null,
    val workingTime: String? = null,
    val workingTimeMessage: String? = null,
    val actionPhone: String? = null,
)
