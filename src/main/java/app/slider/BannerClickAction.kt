/*
 * Callable handlers for slider banners. A tap opens the banner's non-blank siteUrl in a VIEW
 * activity, then reports a PromotionTapEvent marked as a banner tap with type "slider" and the
 * page position. A close reports PromotionCloseEvent, then passes the banner id to onClose. Both
 * report through BannersViewModel.
 */
package app.slider

import android.content.Context
import android.content.Intent
import android.net.Uri
import promo.BasketKind
import promo.Promo
import promotion.PromotionCloseEvent
import promotion.PromotionTapEvent

class BannerClickAction(
    private val events: BannersViewModel,
    private val banner: Promo,
    private val source: BasketKind,
    private val position: Int,
    private val context: Context
) : () -> Unit {

    override fun invoke() = onClick()
    private fun onClick() {
        val isHandleLink = banner.siteUrl?.isNotBlank()

        if (isHandleLink == true) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.siteUrl!!)))
        }
        // The tap is reported whether or not a link was opened.
        events.dispatch(PromotionTapEvent(banner, source, false, "slider", position))
    }
}

class BannerCloseAction(
    private val events: BannersViewModel,
    private val banner: Promo,
    private val source: BasketKind,
    private val position: Int,
    private val onClose: (Any?) -> Unit
) : () -> Unit {

    override fun invoke() {
        events.dispatch(PromotionCloseEvent(banner, source, "slider"))
        onClose(banner.id)
    }
}
