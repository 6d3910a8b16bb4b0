/*
 * Serializable wrapper holding one required BasketDto under key "basket".
 */
package basket

import kotlinx.serialization.Serializable

@Serializable
data class BasketDtoWrapper(
    val basket: BasketDto,
) {
    public companion object {
    }
}
