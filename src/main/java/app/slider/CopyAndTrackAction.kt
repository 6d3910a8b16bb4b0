/*
 * Slider version of the banner button action. The tap event carries type "slider" and the page
 * position, marked as a button tap. A clipboard button copies buttonText and pulses flag through
 * hideAfterDelay, while other types open a non-blank siteUrl.
 */
package app.slider

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import promo.BasketKind
import promo.ButtonType
import promo.Promo
import promotion.PromotionTapEvent

class CopyAndTrackAction(
    private val viewModel: BannersViewModel,
    private val banner: Promo,
    private val source: BasketKind,
    private val position: Int,
    private val clipboard: ClipboardManager,
    private val scope: CoroutineScope,
    private val context: Context,
    private val flag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        viewModel.dispatch(PromotionTapEvent(banner, source, true, "slider", position))

        // Clipboard buttons never open siteUrl, even when one is set.
        val isCopyToClipboard = banner.buttonType == ButtonType.CLIPBOARD
        val payload = banner.buttonText ?: ""

        if (isCopyToClipboard) {
            val annotatedString = AnnotatedString(payload)
            clipboard.setText(annotatedString)
            // invoke returns at once; flag falls back to false three seconds later unless scope is
            // cancelled first.
            scope.launch { hideAfterDelay(flag) }
        } else if (banner.siteUrl?.isNotBlank() == true) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.siteUrl!!)))
        }
    }
}
