package app.slider

import android.content.Context
import androidx.compose.ui.platform.h1_2
import androidx.compose.ui.platform.l_2
import com.google.android.gms.internal.measurement.m4_2
import androidx.compose.runtime.MutableState as d1_2
import kotlinx.coroutines.CoroutineScope as g0_2
import promo.BasketKind
import promo.ButtonType
import promo.Promo
import promotion.PromotionTapEvent

class CopyAndDismissAction(
    private val viewModel: BannersViewModel,
    private val banner: Promo,
    private val source: BasketKind,
    private val clipboard: h1_2,
    private val scope: g0_2,
    private val context: Context,
    private val flag: d1_2<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Only standard is passed; position and type take the event's defaults.
        viewModel.dispatch(PromotionTapEvent(banner, source, standard = true))

        val isCopyToClipboard = banner.buttonType == ButtonType.CLIPBOARD
        val payload = banner.buttonText ?: ""

        // Clipboard buttons copy the text, possibly empty, and never open a link even if one is
        // set.
        if (isCopyToClipboard) {
            val annotatedString = w2.e_2(payload)
            (clipboard as l_2).a(annotatedString)
            j0.e_2.j0(scope, null, 0, { resetFlagAfterDelay(flag) }, 3)
        } else if (banner.siteUrl?.isNotBlank() == true) {
            m4_2.X0(context, banner.siteUrl!!)
        }
    }
}
