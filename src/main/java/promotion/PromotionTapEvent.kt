/*
 * Promotion event named OnTap that carries the promo, its source, a flag, a type and an optional
 * position.
 */
package promotion

import promo.BasketKind
import promo.Promo

class PromotionTapEvent(
    val promo: Promo,
    val source: BasketKind,
    val standard: Boolean,
    val type: String,
    val position: Int?
) : PromotionEvent("OnTap") {

    /**
     * Sets type to the literal "standart" and leaves position null.
     */
    constructor(promo: Promo, source: BasketKind, standard: Boolean) : this(
        promo,
        source,
        standard,
        "standart",
        null
    )
}
