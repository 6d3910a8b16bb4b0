/*
 * Carries DiscountWidgetRepository.fetchDiscountWidget across suspensions: when resumed it saves
 * the incoming value and calls fetchDiscountWidget again with itself.
 */
package app.payment.spasibo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FetchDiscountWidgetContinuation extends ContinuationImpl {
    public Object result;
    public int step;
    public final DiscountWidgetRepository this$0;

    public FetchDiscountWidgetContinuation(DiscountWidgetRepository discountWidgetRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = discountWidgetRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in step lets fetchDiscountWidget tell a resumption apart from a first call.
        this.step |= Integer.MIN_VALUE;
        return this.this$0.fetchDiscountWidget(this);
    }
}
