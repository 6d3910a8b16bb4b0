/*
 * Resume state for MarketingUseCase.getPromosFor. It holds a saved BasketKind, the result and the
 * label, and calls getPromosFor with itself once resumed.
 */
package app.marketing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import promo.BasketKind;

public final class StateContinuationB extends ContinuationImpl {
    public BasketKind L$0;
    public Object result;
    public int label;
    public final MarketingUseCase this$0;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The basket argument is null because this object, with L$0, carries the suspended call's
        // state.
        return this.this$0.getPromosFor(null, this);
    }

    public StateContinuationB(MarketingUseCase useCase, Continuation completion) {
        super(completion);
        this.this$0 = useCase;
    }
}
