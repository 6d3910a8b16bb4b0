/*
 * A coroutine body that takes a list and hands it to SearchViewModel.updateState inside an
 * ItemsLambda. Unlike the captured-value lambdas, it receives its data as the first argument of
 * invoke. create stores that argument on the new instance, and invokeSuspend reads it back from
 * there.
 */
package app.menuitems;

import animation2.ItemsLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ListSubmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final SearchViewModel owner;

    public ListSubmitter(SearchViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListSubmitter listSubmitter = new ListSubmitter(this.owner, continuation);
        // Stores the argument on the fresh instance because invokeSuspend reads the list from this
        // field and not from its own parameter.
        listSubmitter.items = obj;
        return listSubmitter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument that is not a List fails here with a ClassCastException before the body
        // runs.
        return ((ListSubmitter) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        // Wraps the list with the constant 20 so that updateState can apply it to the state.
        ItemsLambda itemsUpdate = new ItemsLambda(20, list);
        int i = app.menuitems.SearchViewModel.DEFAULT_FLAG;
        this.owner.updateState(itemsUpdate);
        return Unit.INSTANCE;
    }
}
