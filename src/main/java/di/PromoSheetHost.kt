package di

import androidx.compose.runtime.Composer as l_2
import cachesync.p_2
import promo.Promo
import promos.PromoSource
import promosheet.ActionLambda
import promosheet.PromoSheet
import app.ui.alignment.i_2

object PromoSheetHost {

    @JvmStatic
    fun show(
        changed: Int,
        composer: l_2,
        modifier: v1.l_2?,
        posterId: Int?,
        onClose: ActionLambda,
        source: PromoSource,
        promo: Promo
    ) {
        // This cast throws ClassCastException for other composer types. Below, bits 4–6 of changed
        // move to 10–12, bits 7–9 to 4–6, and result bits 0–3 stay zero.
        val composerImpl = composer as p_2
        composerImpl.Z(-368002528)
        // Forwards the changed flags of the parameters to their new positions
        PromoSheet(
            ((changed shr 3) and 0x70) or ((changed shr 6) and 0x380) or ((changed shl 6) and 0x1c00) or ((changed shl 3) and 0xe000),
            composerImpl,
            modifier ?: i_2.b,
            posterId,
            onClose,
            source,
            promo
        )
        composerImpl.s(false)
    }
}
