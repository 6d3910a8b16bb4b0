/*
 * Each run launches a RefreshCoroutine through StateStore.launch, passing the screen's current
 * isInitialized value, and then clears that flag. Only the first run after isInitialized becomes
 * true passes true; later runs pass false until the flag is set again. The Long argument given to
 * invoke is discarded by create.
 */
package app.supergroup;

import app.coroutines4.StateStore;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class UpdateFlagResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SuperGroupViewModel screen;

    public UpdateFlagResetCoroutine(SuperGroupViewModel screen, Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
    }

    /** The collector of the kitchen cache time, before its first run. */
    public UpdateFlagResetCoroutine(SuperGroupViewModel screen) {
        this(screen, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateFlagResetCoroutine(this.screen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The argument is cast to Long and then dropped, since create keeps only the screen.
        return ((UpdateFlagResetCoroutine) create((Long) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // isInitialized is read into the new coroutine before the next line clears it; swapping
        // the two lines would make every run pass false.
        StateStore.launch(this.screen, new RefreshCoroutine(this.screen, this.screen.isInitialized, false, null));
        this.screen.isInitialized = false;
        return Unit.INSTANCE;
    }
}
