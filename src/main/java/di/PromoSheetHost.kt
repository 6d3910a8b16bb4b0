/*
 * Composable entry point that shows PromoSheet with the given arguments and substitutes the empty
 * Modifier when no modifier is passed.
 */
package di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import promo.BasketKind as PromoSource
import promo.Promo
import promosheet.PromoSheet

class PromoSheetHost {

    @Composable
    fun show(
        modifier: Modifier?,
        posterId: Int?,
        onClose: () -> Any?,
        source: PromoSource,
        promo: Promo
    ) {
        PromoSheet(
            modifier ?: Modifier,
            posterId,
            onClose,
            source,
            promo
        )
    }
}
