/*
 * A no-argument callback that sends one of four click events to a BonusesViewModel, picked by the
 * kind given at construction; each call creates a new event object.
 */
package app.bonuses2

import app.bonuses3.OnCopyPromoCodeClickEvent
import app.bonuses3.OnInputPromoCodeButtonClickEvent
import app.bonuses3.OnInviteByLinkClickEvent
import app.bonuses3.OnPromoCodeInputScreenBackClickEvent
import kotlin.jvm.internal.Lambda

internal class EventSender(
    val dispatcher: BonusesViewModel,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Kinds 0 to 2 send the copy, invite-by-link and input-button events; any other value,
        // such as 3 or -1, sends the promo code input screen back event.
        when(kind) {
            0 -> dispatcher.dispatch(OnCopyPromoCodeClickEvent())
            1 -> dispatcher.dispatch(OnInviteByLinkClickEvent())
            2 -> dispatcher.dispatch(OnInputPromoCodeButtonClickEvent())
            else -> dispatcher.dispatch(OnPromoCodeInputScreenBackClickEvent())
        }
    }
}
