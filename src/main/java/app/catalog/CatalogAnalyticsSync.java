/*
 * Coroutine body that records the catalog screen in analytics once the menu has finished loading.
 * It sends a Mobile.CustomerMenuView event and builds one parameter list from the kitchen status.
 * It then handles the secondary tracker, followed by the primary tracker. For each one it
 * snapshots the stored catalog_screen event, either flushes that event or adds the new parameters
 * to it, and finally adds the new parameters merged with the snapshot. All state it reads comes
 * from the MenuViewState it holds and from EventStore.
 */
package app.catalog;

import analytics2.AnalyticsHelper;
import analytics2.AnalyticsTracker;
import analytics2.EventStore;
import app.chat.ui.ChatLambdaSelector;
import app.contracts.FeatureHolder;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CatalogAnalyticsSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MenuViewState viewModel;

    public CatalogAnalyticsSync(MenuViewState catalog, Continuation continuation) {
        super(2, continuation);
        this.viewModel = catalog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CatalogAnalyticsSync(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((CatalogAnalyticsSync) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MenuViewState catalog = this.viewModel;
        // While the menu is still loading, the body returns before any analytics call, so nothing
        // is sent or stored.
        if (catalog.isLoading()) {
            return Unit.INSTANCE;
        }
        // This event goes out on every run after loading, whatever happens to the catalog_screen
        // parameters below.
        FeatureHolder.tordeLixQuestion.sendEvent("Mobile.CustomerMenuView", (kotlin.jvm.functions.Function1) ChatLambdaSelector.Companion.getInstance1());
        ArrayList arrayList = new ArrayList();
        // The pair list starts empty and gets a highload_source pair only when highloadInfo
        // returns a label. Without a label, every later call works with an empty list.
        String sourceLabel = app.model.KitchenHighloadKt.highloadInfo(catalog.getKitchenStatus());
        if (sourceLabel != null) {
            arrayList.add(new Pair("highload_source", sourceLabel));
        }
        AnalyticsTracker secondaryTracker = AnalyticsHelper.secondaryAuth;
        // Snapshot of the stored catalog_screen event as key-value pairs, taken before any flush
        // or add, so it keeps the old values. A missing event gives an empty list.
        Map event = EventStore.getEvent(secondaryTracker, "catalog_screen");
        Object storedParams;
        if (event != null) {
            ArrayList storedList = new ArrayList(event.size());
            storedParams = storedList;
            for (Map.Entry entry : (Set<Map.Entry>) event.entrySet()) {
                storedList.add(new Pair(entry.getKey(), entry.getValue()));
            }
        } else {
            storedParams = EmptyList.INSTANCE;
        }
        // a stored event holding an active order is flushed first; it is re-created only if the flush yields nothing
        Map currentEvent = EventStore.getEvent(secondaryTracker, "catalog_screen");
        Pair[] newParams;
        // For the secondary tracker the key checked is ACTIVE_ORDER in upper case. No event, or an
        // event without that key, goes straight to adding the parameters.
        if (currentEvent != null && (!currentEvent.containsKey("ACTIVE_ORDER") ? null : currentEvent) != null) {
            Pair[] flushParams = (Pair[]) arrayList.toArray(new Pair[0]);
            // The same list is copied to a fresh array for the flush and again for the add, so
            // each call gets its own array.
            if (EventStore.flushEvent(secondaryTracker, "catalog_screen", Arrays.copyOf(flushParams, flushParams.length)) == null) {
                newParams = (Pair[]) arrayList.toArray(new Pair[0]);
                EventStore.addEventParams(secondaryTracker, "catalog_screen", Arrays.copyOf(newParams, newParams.length));
            }
        } else {
            newParams = (Pair[]) arrayList.toArray(new Pair[0]);
            EventStore.addEventParams(secondaryTracker, "catalog_screen", Arrays.copyOf(newParams, newParams.length));
        }
        // The new pairs come first and the snapshot pairs after. For example, one highload pair
        // plus a two-entry snapshot gives three pairs, and these are added to the event in every
        // case.
        Pair[] mergedParams = (Pair[]) CollectionsKt.plus(arrayList, (Collection) storedParams).toArray(new Pair[0]);
        EventStore.addEventParams(secondaryTracker, "catalog_screen", Arrays.copyOf(mergedParams, mergedParams.length));
        // The snapshot, flush-or-add and merge steps are repeated for the primary tracker, using
        // the parameter list built once above.
        AnalyticsTracker primaryTracker = AnalyticsHelper.primaryAuth;
        Map event2 = EventStore.getEvent(primaryTracker, "catalog_screen");
        Object storedParams2;
        if (event2 != null) {
            ArrayList storedList2 = new ArrayList(event2.size());
            storedParams2 = storedList2;
            for (Map.Entry entry : (Set<Map.Entry>) event2.entrySet()) {
                storedList2.add(new Pair(entry.getKey(), entry.getValue()));
            }
        } else {
            storedParams2 = EmptyList.INSTANCE;
        }
        Map currentEvent2 = EventStore.getEvent(primaryTracker, "catalog_screen");
        Pair[] newParams2;
        // For the primary tracker the key checked is active_order in lower case, not the key used
        // for the secondary tracker.
        if (currentEvent2 != null && (currentEvent2.containsKey("active_order") ? currentEvent2 : null) != null) {
            Pair[] flushParams2 = (Pair[]) arrayList.toArray(new Pair[0]);
            if (EventStore.flushEvent(primaryTracker, "catalog_screen", Arrays.copyOf(flushParams2, flushParams2.length)) == null) {
                newParams2 = (Pair[]) arrayList.toArray(new Pair[0]);
                EventStore.addEventParams(primaryTracker, "catalog_screen", Arrays.copyOf(newParams2, newParams2.length));
            }
        } else {
            newParams2 = (Pair[]) arrayList.toArray(new Pair[0]);
            EventStore.addEventParams(primaryTracker, "catalog_screen", Arrays.copyOf(newParams2, newParams2.length));
        }
        Pair[] mergedParams2 = (Pair[]) CollectionsKt.plus(arrayList, (Collection) storedParams2).toArray(new Pair[0]);
        EventStore.addEventParams(primaryTracker, "catalog_screen", Arrays.copyOf(mergedParams2, mergedParams2.length));
        return Unit.INSTANCE;
    }
}
