/*
 * Suspension state for CardDefaults.evaluate. It keeps the resumed result and the label, and on
 * resumption it sets the label's sign bit and re-enters evaluate with itself.
 */
package targeting;

import kotlin.coroutines.Continuation;

public final class ProductRuleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CardDefaults owner;

    public ProductRuleContinuation(CardDefaults owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.evaluate(this);
    }
}
