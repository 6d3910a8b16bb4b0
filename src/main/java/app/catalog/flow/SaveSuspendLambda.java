/*
 * Suspend lambda that, when run, puts a name and value pair into the owning
 * MenuCategoriesViewModel's pendingRequests. invoke builds a fresh copy through create and runs it
 * at once; the body has no suspension point and returns Unit.
 */
package app.catalog.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SaveSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final MenuCategoriesViewModel owner;
    public final String name;
    public final String value;

    public SaveSuspendLambda(MenuCategoriesViewModel menuCategoriesViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.owner = menuCategoriesViewModel;
        this.name = str;
        this.value = str2;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.name;
        String str2 = this.value;
        return new SaveSuspendLambda(this.owner, str, str2, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveSuspendLambda) create((lk.g0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        dh.p_2.b(obj);
        // A call with a name already stored passes that same key to put again.
        this.owner.pendingRequests.put(this.name, this.value);
        return Unit.INSTANCE;
    }
}
