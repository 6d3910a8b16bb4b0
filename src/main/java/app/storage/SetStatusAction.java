package app.storage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.rewards.User2;
import dispatch.g0_2;
import coroutine.y1_2;

/**
 * Sets status on the current profile; a null profile stays null and nothing is created.
 */
public final class SetStatusAction extends jh.h_2 implements Function2 {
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
        return ((SetStatusAction) create((g0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ih.a_2 suspended = ih.a_2.COROUTINE_SUSPENDED;
        dh.p_2.b(result);

        y1_2 profileState = this.owner.profileState;
        Object previous;
        User2 updated;
        // retry until the state is swapped without a concurrent change
        do {
            previous = profileState.getValue();
            User2 user = (User2) previous;

            // Recomputed from the latest value on every retry, so this step must stay free of side
            // effects.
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
