/*
 * Coroutine body that records analytics for a successful order and then tells the view model. For
 * the tertiary tracker it either sends a stored purchase event again as first_purchase or sends a
 * new purchase event. It then sends payment_success to the primary and secondary trackers,
 * requests a basket refresh and sends a Sec3dOrderSuccess action with the order id. All of this
 * runs in order within one call that never suspends.
 */
package payment.sec3d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import analytics2.AnalyticsHelper;
import analytics2.AnalyticsTracker;
import analytics2.EventStore;
import app.error2.Sec3dOrderSuccess;
import app.rewards.User;
import app.storage.ProfileDataInteractor;
import kotlinx.coroutines.CoroutineScope;
import payment.card.WalletOption;

public final class PurchaseHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Sec3dWrapperViewModel owner;
    public final WalletOption paymentData;
    public final String orderId;

    public PurchaseHandler(Sec3dWrapperViewModel owner, String orderId,
                           WalletOption paymentData, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.orderId = orderId;
        this.paymentData = paymentData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseHandler(this.owner, this.orderId, this.paymentData, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Sec3dWrapperViewModel owner = this.owner;
        Map event;
        Map params;
        // a stored "purchase" event is re-sent as "first_purchase" with the order id
        if (EventStore.hasFirstPurchase(AnalyticsHelper.tertiaryAuth)) {
            // When getEvent returns null, first_purchase carries only the order id.
            event = EventStore.getEvent(AnalyticsHelper.tertiaryAuth, "purchase");
            if (event != null)
                params = new LinkedHashMap(event);
            else
                params = new LinkedHashMap();

            // put replaces any af_order_id already in the stored parameters, so the current order
            // id always wins. An existing key keeps its place in the map's order.
            params.put("af_order_id", this.orderId);
            AnalyticsTracker tracker = AnalyticsHelper.tertiaryAuth;
            // Each entry becomes a Pair in the map's insertion order. For example, stored
            // {revenue=10} with order id 42 gives the pairs (revenue, 10) and (af_order_id, 42).
            ArrayList list = new ArrayList(params.size());

            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                list.add(new Pair(key, value));
            }

            Pair[] pairArray = (Pair[]) list.toArray(new Pair[0]);
            // Arrays.copyOf passes a copy of the same length as the varargs array.
            EventStore.flushEvent(tracker, "first_purchase", Arrays.copyOf(pairArray, pairArray.length));
            // Both stored entries are removed once first_purchase has been sent.
            EventStore.removeEvent(AnalyticsHelper.tertiaryAuth, "purchase");
            EventStore.removeEvent(AnalyticsHelper.tertiaryAuth, "first_purchase");
        } else {
            // Otherwise the tertiary tracker gets a purchase event whose only parameter is
            // af_order_id.
            EventStore.flushEvent(AnalyticsHelper.tertiaryAuth, "purchase", new Pair[]{new Pair("af_order_id", this.orderId)});
        }

        AnalyticsTracker[] trackers = {AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth};

        // The bound 2 matches the two trackers in the array. Each tracker gets the same two
        // parameters, computed again on each pass.
        for (int i = 0; i < 2; i++) {
            AnalyticsTracker tracker2 = trackers[i];
            Pair[] pairs = new Pair[2];
            String paymentType = payment.card.PaymentTypeKt.paymentType(this.paymentData);
            pairs[0] = new Pair("payment_type", paymentType);
            // The profile is read from the owner's ProfileDataInteractor. The cast throws if the
            // returned interactor or the state value has another type.
            User user = (User) ((ProfileDataInteractor) owner.getProfileDataInteractor()).getProfileState().getValue();
            // first is true only when a profile is loaded and its order count is 0. A count of 3
            // gives false, and so does a missing profile.
            Boolean first = user != null && user.getOrdersCount() == 0;
            pairs[1] = new Pair("first", first);

            EventStore.flushEvent(tracker2, "payment_success", pairs);
        }

        // The basket refresh is requested after all analytics are sent and before the success
        // action goes out.
        owner.refreshBasketInBackground();
        owner.sendAction(new Sec3dOrderSuccess(this.orderId));

        return Unit.INSTANCE;
    }
}
