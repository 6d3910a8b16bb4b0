/*
 * Holds a string resolver and a mutable paid delivery banner, initially null.
 */
package app.basket

import app.model.basket.PaidDelivery
import resources.StringResolver

class BannerResourceHolder(
    val resourceProvider: StringResolver,
) : BannerResourceSource {

    var banner: PaidDelivery? = null

}
