/*
 * Coroutine body that adds delta to the count held by the profile in
 * ProfileDataInteractor.profileState. create binds the same owner and delta to a new continuation,
 * and invoke builds one and runs it at once. invokeSuspend updates the flow inside a retry loop
 * and returns Unit without ever suspending.
 */
package app.storage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.rewards.User2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AddCountAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final ProfileDataInteractor owner;
    public final int delta;

    public AddCountAction(ProfileDataInteractor owner, int delta, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.delta = delta;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddCountAction(this.owner, this.delta, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddCountAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        dh.p_2.b(result);

        MutableStateFlow profileState = this.owner.profileState;
        Object previous;
        User2 updated;
        // retry until the state is swapped without a concurrent change
        do {
            // Each pass reads the value again and builds the copy from that fresh value before e
            // is tried.
            previous = profileState.getValue();
            User2 user = (User2) previous;

            // A null profile maps to null, so nothing is added when no profile is loaded.
            // Otherwise the copy gets addressesQuantity + delta, e.g. 3 with delta -1 gives 2. The
            // int sum wraps past Integer.MAX_VALUE.
            updated =
                    user != null ? User2.copy(
                                    user,
                                    0,
                                    user.addressesQuantity + this.delta,
                                    8127)
                            : null;
        } while (!profileState.e(previous, updated));

        return Unit.a;
    }
}
