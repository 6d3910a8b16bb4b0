/*
 * Keeps the state of a paused call to method a on its h3_2 source. On resume it records the
 * result, flags the label and calls a again with null and itself as continuation.
 */
package app.storage;

import androidx.compose.ui.platform.h3_2;

import kotlin.coroutines.Continuation;

public final class ReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final h3_2 source;
    public int label;
    public Object result;

    public ReadContinuation(h3_2 source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.source.a(null, this);
    }
}
