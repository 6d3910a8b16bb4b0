/*
 * Resume state for MarketingUseCase.getBannersFor. It holds a saved BasketKind, the result and the
 * label, and calls getBannersFor with itself once resumed.
 */
package app.marketing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import promo.BasketKind;

public final class StateContinuationA extends ContinuationImpl {
    public BasketKind L$0;
    public Object result;
    public int label;
    public final MarketingUseCase this$0;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Null stands in for the basket argument because this object, with L$0, carries the
        // suspended call's state.
        return this.this$0.getBannersFor(null, this);
    }

    public StateContinuationA(MarketingUseCase useCase, Continuation completion) {
        super(completion);
        this.this$0 = useCase;
    }
}
