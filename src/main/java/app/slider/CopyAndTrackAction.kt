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

class CopyAndTrackAction(
    private val viewModel: BannersViewModel,
    private val banner: Promo,
    private val source: BasketKind,
    private val position: Int,
    private val clipboard: h1_2,
    private val scope: g0_2,
    private val context: Context,
    private val flag: d1_2<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Tracked as a button tap with its position before any copy or link, so every press
        // counts.
        viewModel.dispatch(PromotionTapEvent(banner, source, true, "slider", position))

        val isCopyToClipboard = banner.buttonType == ButtonType.CLIPBOARD
        // A missing button text copies an empty string.
        val payload = banner.buttonText ?: ""

        if (isCopyToClipboard) {
            val annotatedString = w2.e_2(payload)
            (clipboard as l_2).a(annotatedString)
            j0.e_2.j0(scope, null, 0, { hideAfterDelay(flag) }, 3)
        } else if (banner.siteUrl?.isNotBlank() == true) {
            m4_2.X0(context, banner.siteUrl!!)
        }
    }
}
