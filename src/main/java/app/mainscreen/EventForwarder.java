/*
 * Coroutine body that forwards a user address to MainViewModel as a state update. invoke runs
 * create, which copies the presenter into a fresh instance and stores the address in event. It
 * then runs invokeSuspend on that instance at once. invokeSuspend never suspends and returns Unit.
 */
package app.mainscreen;

import address.UserAddress;

import app.events2.MultiLambda;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class EventForwarder extends SuspendLambda implements Function2 {
    public final MainViewModel presenter;
    public Object event;

    public EventForwarder(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.presenter = mainViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        EventForwarder eventForwarder = new EventForwarder(this.presenter, continuation);
        eventForwarder.event = obj;
        return eventForwarder;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a UserAddress or null; any other type fails this cast.
        return ((EventForwarder) create((UserAddress) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.unwrap(obj);
        UserAddress userAddress = (UserAddress) this.event;
        // A null address skips the update, so the presenter's state is left unchanged.
        if (userAddress != null) {
            MultiLambda multiLambda = new MultiLambda(this.presenter, 5, userAddress);
            this.presenter.updateState(multiLambda);
        }
        return Unit.INSTANCE;
    }
}
