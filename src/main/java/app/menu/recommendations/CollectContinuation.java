/*
 * Resume state for MenuSectionsBuilder.loadItemDetails. It saves the locals that stay live across
 * a suspension, namely three objects, an Integer, two flags and an int, along with the result and
 * label. It then calls loadItemDetails again with itself.
 */
package app.menu.recommendations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Integer L$3;
    public boolean Z$0;
    public boolean Z$1;
    public int I$0;
    public Object result;
    public int label;
    public final MenuSectionsBuilder $super_call_param$1;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top-bit flag lets the callee tell this resume apart from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.$super_call_param$1.loadItemDetails(0, this);
    }

    public CollectContinuation(MenuSectionsBuilder builder, Continuation completion) {
        super(completion);
        this.$super_call_param$1 = builder;
    }
}
