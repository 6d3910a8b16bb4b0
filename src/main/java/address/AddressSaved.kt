package address

/**
 * The address info was saved; the basket goes on with checkout.
 */
object AddressSaved : AddressResult
