/*
 * Promotion event named OnPromotionAppear, where position and totalCount may be null.
 */
package promotion

import promo.BasketKind
import promo.Promo

class PromotionAppearEvent(
    val promo: Promo,
    val source: BasketKind,
    val type: String,
    val position: Int?,
    val totalCount: Int?
) : PromotionEvent("OnPromotionAppear")
