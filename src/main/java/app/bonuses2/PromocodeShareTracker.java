/*
 * Turns two promo-code sharing clicks into analytics: a copy click logs "promocode_share" with
 * type "promocode", an invite-by-link click logs the same event with type "url", and every other
 * event is ignored. Each logged event goes to both trackers in order, primaryAuth first and then
 * secondaryAuth.
 */
package app.bonuses2;

import analytics2.AnalyticsHelper;
import analytics2.AnalyticsTracker;

import app.bonuses3.BonusesScreenState;
import app.bonuses3.OnCopyPromoCodeClickEvent;
import app.bonuses3.OnInviteByLinkClickEvent;
import app.bonuses3.PromoEvent;

import app.coroutines4.PluginEventDispatcher;
import app.coroutines4.StoreEvent;
import app.coroutines4.SuspendStep;

import kotlin.Pair;
import kotlin.Unit;

public final class PromocodeShareTracker implements SuspendStep {
    @Override // app.coroutines4.SuspendStep
    public final Object invoke(Object state, StoreEvent storeEvent, PluginEventDispatcher pluginEventDispatcher) {
        // Both casts throw ClassCastException if the store hands over a different state or event
        // type.
        BonusesScreenState bonusesScreenState = (BonusesScreenState) state;
        PromoEvent promoEvent = (PromoEvent) storeEvent;
        if (promoEvent instanceof OnCopyPromoCodeClickEvent) {
            AnalyticsTracker[] trackers = {AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth};
            for (int i = 0; i < 2; i++) {
                trackers[i].track("promocode_share", new Pair<>("type", "promocode"));
            }
        } else if (promoEvent instanceof OnInviteByLinkClickEvent) {
            AnalyticsTracker[] trackers = {AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth};
            for (int i = 0; i < 2; i++) {
                trackers[i].track("promocode_share", new Pair<>("type", "url"));
            }
        }
        return Unit.INSTANCE;
    }
}
