/*
 * Coroutine body that sends the event "Mobile.AddressChoiceScreen" once per run through the
 * PushPermissionManager held in FeatureHolder.tordeLixQuestion. The event goes with a Function1
 * from ChatLambdaSelector, and the body returns Unit without suspending.
 */
package app.delivery;

import app.chat.ui.ChatLambdaSelector;
import app.contracts.FeatureHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import startup.PushPermissionManager;

public final class TrackAddressScreen extends SuspendLambda implements Function2<Object, Object, Object> {
    public TrackAddressScreen(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Nothing is captured, so create ignores the scope argument and builds a new instance from
        // the continuation alone.
        return new TrackAddressScreen(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrackAddressScreen) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, so no event is sent in that case.
        ResultKt.throwOnFailure(obj);
        PushPermissionManager analytics = FeatureHolder.tordeLixQuestion;
        analytics.sendEvent("Mobile.AddressChoiceScreen", (kotlin.jvm.functions.Function1) ChatLambdaSelector.Companion.getInstance1());
        return Unit.INSTANCE;
    }
}
