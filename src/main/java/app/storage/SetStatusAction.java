/*
 * Coroutine body that sets a new value on the profile held in ProfileDataInteractor.profileState.
 * create binds the same owner and status to a new continuation, invoke builds one and runs it at
 * once, and invokeSuspend retries the update until e accepts it. It returns Unit without
 * suspending.
 */
package app.storage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.rewards.User2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetStatusAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final ProfileDataInteractor owner;
    public final int status;

    public SetStatusAction(ProfileDataInteractor owner, int status, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetStatusAction(this.owner, this.status, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStatusAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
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
            previous = profileState.getValue();
            User2 user = (User2) previous;

            // A null profile maps to null, so nothing is set until a profile is loaded. Otherwise
            // status goes in as the third copy argument whatever the old value was, so calls with
            // 2 and then 5 leave 5.
            updated =
                    user != null ? User2.copy(
                                    user,
                                    0,
                                    status,
                                    8127)
                            : null;
        } while (!profileState.e(previous, updated));

        return Unit.a;
    }
}
