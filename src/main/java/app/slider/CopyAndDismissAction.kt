/*
 * Callable for a banner's button. It first reports a standard tap. For a clipboard button it
 * copies buttonText and raises flag for three seconds through resetFlagAfterDelay. For any other
 * button type it opens a non-blank siteUrl.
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

class CopyAndDismissAction(
    private val viewModel: BannersViewModel,
    private val banner: Promo,
    private val source: BasketKind,
    private val clipboard: ClipboardManager,
    private val scope: CoroutineScope,
    private val context: Context,
    private val flag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Reported before any action, with the event's type and position left to its defaults.
        viewModel.dispatch(PromotionTapEvent(banner, source, standard = true))

        val isCopyToClipboard = banner.buttonType == ButtonType.CLIPBOARD
        // A null buttonText copies an empty string.
        val payload = banner.buttonText ?: ""

        if (isCopyToClipboard) {
            val annotatedString = AnnotatedString(payload)
            clipboard.setText(annotatedString)
            // Launched in scope so invoke returns at once; if the scope is cancelled during the
            // delay, flag stays true.
            scope.launch { resetFlagAfterDelay(flag) }
        } else if (banner.siteUrl?.isNotBlank() == true) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.siteUrl!!)))
        }
    }
}
