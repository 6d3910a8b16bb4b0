/*
 * Continuation for DiscountsApiClient.applyCompanyDiscount. When resumed, it stores the result,
 * flags state and calls that method again with null, false and itself.
 */
package kitchen.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DiscountsApiClient this$0;

    public FirstStepContinuation(DiscountsApiClient discountsApiClient, Continuation continuation) {
        super(continuation);
        this.this$0 = discountsApiClient;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31 and keeps the low bits, so state 1 becomes
        // 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.applyCompanyDiscount(null, false, this);
    }
}
