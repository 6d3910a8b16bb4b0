package address

/**
 * What an edit of the address info reports to the screen that opened it.
 */
sealed interface AddressResult
