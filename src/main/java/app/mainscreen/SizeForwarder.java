/*
 * Coroutine body that turns an emitted Basket into a MainViewModel state update. invoke builds a
 * fresh instance through create, which keeps the basket in event, and runs invokeSuspend straight
 * away. Nothing here suspends.
 */
package app.mainscreen;

import app.events2.MultiLambda;

import app.model.basket.Basket;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SizeForwarder extends SuspendLambda implements Function2 {
    public final MainViewModel presenter;
    public Object event;

    public SizeForwarder(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.presenter = mainViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        SizeForwarder sizeForwarder = new SizeForwarder(this.presenter, continuation);
        sizeForwarder.event = obj;
        return sizeForwarder;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Basket or null; any other type fails this cast.
        return ((SizeForwarder) create((Basket) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.unwrap(obj);
        Basket basket = (Basket) this.event;
        // A null basket still triggers an update, with a null delivery time as well; a basket
        // whose deliveryTime is 40 passes a boxed 40 along with the basket.
        MultiLambda multiLambda = new MultiLambda(basket != null ? new Integer(basket.deliveryTime) : null, 6, basket);
        this.presenter.updateState(multiLambda);
        return Unit.INSTANCE;
    }
}
