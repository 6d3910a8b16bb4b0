package app.navigation2

import android.net.Uri
import tips.TipsCard

/**
 * The next navigation ([NewCardRoute.nextNavigation]) of the new card screen that pays a tip: the
 * route [name] of the tips that opened it, where the paid tip goes back (its order id in that
 * entry's "sec3d_order_id", as the 3-D Secure step gives it), encoded to stand as one value of the
 * route's query. The old popup's save-card flag and the new popup's [TipsCard] choose nothing
 * there: the new card screen offers no choice of keeping the card.
 */
object NewCardArgs {
    fun withSaveCard(name: String, saveCard: Boolean?): String = Uri.encode(name)

    fun withCard(name: String, card: TipsCard?): String = Uri.encode(name)
}
