/*
 * Suspend lambda that builds event properties from a push payload and tracks them as
 * "push_received" on AnalyticsHelper.primaryAuth and secondaryAuth. It finishes with Unit without
 * suspending. A null payload is treated as an empty map. The properties come from
 * AnalyticsHelper.renameMatchingEntries, which receives the payload, two rename pairs (body to
 * text, message_id to push_id) and eight key names. create makes a new instance with the same
 * payload, and invoke runs it at once.
 */
package app.push;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import analytics2.AnalyticsHelper;
import analytics2.AnalyticsTracker;

/**
 * Reports a "push_received" event with the push payload to each tracker.
 */
public final class PushReceivedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Map payload;

    public PushReceivedCoroutine(Map payload, Continuation continuation) {
        super(2, continuation);
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new PushReceivedCoroutine(this.payload, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        PushReceivedCoroutine coroutine = (PushReceivedCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);

        AnalyticsTracker[] trackers = new AnalyticsTracker[] {
            AnalyticsHelper.primaryAuth,
            AnalyticsHelper.secondaryAuth,
        };

        int i = 0;
        // The bound 2 is written by hand and must equal the length of trackers. Adding a tracker
        // to the array without changing it would skip that tracker.
        while (i < 2) {
            AnalyticsTracker tracker = trackers[i];

            // The payload fallback, the rename list and the key names are rebuilt on every pass.
            // Each tracker therefore gets the result of its own renameMatchingEntries call.
            Map mutablePayload = this.payload;
            if (mutablePayload == null) {
                mutablePayload = MapsKt.emptyMap();
            }

            Pair[] renameMappings = {
                new Pair("body", "text"),
                new Pair("message_id", "push_id"),
            };

            List mappingList = CollectionsKt.listOf(renameMappings);
            String[] stripPrefixes = {
                "campaign_type",
                "campaign_name",
                "campaign_id",
                "message_id",
                "push_id",
                "title",
                "text",
                "body",
            };

            Pair[] pushEvent = AnalyticsHelper.renameMatchingEntries(
                mutablePayload,
                mappingList,
                stripPrefixes[0],
                stripPrefixes[1],
                stripPrefixes[2],
                stripPrefixes[3],
                stripPrefixes[4],
                stripPrefixes[5],
                stripPrefixes[6],
                stripPrefixes[7]
            );

            // Gives track a copy of the returned array, with the same length and entries.
            Pair[] properties = Arrays.copyOf(pushEvent, pushEvent.length);
            tracker.track("push_received", properties);

            i = i + 1;
        }

        return Unit.INSTANCE;
    }
}
