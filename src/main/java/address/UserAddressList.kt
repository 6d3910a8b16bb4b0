package address

/**
 * The user's saved addresses as fetched from the server, in the server's order.
 */
data class UserAddressList(val addressList: List<UserAddress>)
