/*
 * Promotion event named OnClose that carries the promo, its source and its type.
 */
package promotion

import promo.BasketKind
import promo.Promo

class PromotionCloseEvent(
    val promo: Promo,
    val source: BasketKind,
    val type: String
) : PromotionEvent("OnClose")
