/*
 * A suspend lambda that joins two lists and passes the merged list, together with the
 * DatabaseManager instance, to a SwitchLambda handed to c_2.u.L. invoke builds a new instance for
 * the given continuation and runs its body at once. The body never suspends and returns Unit.
 */
package network;

import storage.DatabaseManager;

import app.functions.SwitchLambda;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ListMergeSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final List first;

    public final List second;

    public ListMergeSuspend(List list, List list2, Continuation continuation) {
        super(2, continuation);
        this.first = list;
        this.second = list2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance shares the same two list references.
        return new ListMergeSuspend(this.first, this.second, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListMergeSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value before any work is done.
        ResultKt.throwOnFailure(obj);
        DatabaseManager services = DatabaseManager.INSTANCE;
        // plus builds a new list holding the elements of first followed by those of second,
        // keeping duplicates. Example: [a, b] and [b] give [a, b, b].
        List merged = CollectionsKt.plus((Iterable) this.first, (Iterable) this.second);
        cloud.galvenor.mobile_sdk.utils.c_2.u.L(new SwitchLambda(services, 28, merged));
        return Unit.INSTANCE;
    }
}
