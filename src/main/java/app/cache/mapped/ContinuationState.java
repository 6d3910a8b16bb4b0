/*
 * Resume point for MappedStateFlow.collect: it records the resume value, flags label with the sign
 * bit and reenters collect with itself.
 */
package app.cache.mapped;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappedStateFlow owner;

    public ContinuationState(MappedStateFlow mappedStateFlow, Continuation continuation) {
        super(continuation);
        this.owner = mappedStateFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever collect returns is dropped; invokeSuspend reports suspension to its caller on
        // every path.
        this.owner.collect(null, this);
        // The resumed call never completes synchronously here.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
