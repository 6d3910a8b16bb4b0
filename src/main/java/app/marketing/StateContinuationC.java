/*
 * Resume state for MarketingUseCase.fetchSliderLarge, holding only the result and label, and
 * calling fetchSliderLarge with itself on resume.
 */
package app.marketing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final MarketingUseCase this$0;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resume of the suspended call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchSliderLarge(null, this);
    }

    public StateContinuationC(MarketingUseCase useCase, Continuation completion) {
        super(completion);
        this.this$0 = useCase;
    }
}
