package address2

/**
 * What the address screen shows (AddressCreateViewState.contentTarget): the default content, the
 * address input, or the notice that the address is outside delivery (before and after it has been
 * shown).
 */
enum class AddressContentTarget {
    DEFAULT,
    ADDRESS_INPUT,
    ADDRESS_OUT,
    ADDRESS_OUT_NOTIFIED,
}
