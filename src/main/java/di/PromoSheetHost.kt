package di

import androidx.compose.runtime.Composer as l_2
import androidx.compose.ui.Modifier
import promo.BasketKind as PromoSource
import promo.Promo
import promosheet.PromoSheet

class PromoSheetHost {

    fun show(
        changed: Int,
        composer: l_2,
        modifier: Modifier?,
        posterId: Int?,
        onClose: () -> Any?,
        source: PromoSource,
        promo: Promo
    ) {
        // Below, bits 4–6 of changed move to 10–12, bits 7–9 to 4–6, and result bits 0–3 stay zero.
        val composerImpl = composer
        composerImpl.startReplaceGroup(-368002528)
        // Forwards the changed flags of the parameters to their new positions
        PromoSheet(
            ((changed shr 3) and 0x70) or ((changed shr 6) and 0x380) or ((changed shl 6) and 0x1c00) or ((changed shl 3) and 0xe000),
            composerImpl,
            modifier ?: Modifier,
            posterId,
            onClose,
            source,
            promo
        )
        composerImpl.endReplaceGroup()
    }
}
