/*
 * continuation frame for RegistrationViewModel.resolveBonusesScreen, keeping the owner, the last
 * resumed result and a state index between suspensions
 */
package app.bonus.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BonusContinuation extends ContinuationImpl {
    public Object result;
    public int stateIndex;
    public final RegistrationViewModel owner;
    
    public BonusContinuation(RegistrationViewModel owner, Continuation continuation){
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks this call as a resumption
        this.stateIndex |= 0x80000000;
        // re-enters resolveBonusesScreen with this same object, carrying the stored result and the
        // flagged stateIndex
        return this.owner.resolveBonusesScreen(this);
    }
}
