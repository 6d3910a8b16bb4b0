/*
 * Context wrapper that stores a throwable beside a coroutine context. get, fold, minusKey and plus
 * all return exactly what the wrapped context returns. As a result, the outcome of plus or
 * minusKey is a plain context that no longer carries the stored throwable.
 */
package app.launch;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Keeps a throwable next to a context and delegates every context operation to that context.
public final class ThrowableContext implements CoroutineContext {
    public final CoroutineContext context;

    /**
     * The throwable is reachable only through this field; no context operation exposes it.
     */
    public final Throwable cause;

    public ThrowableContext(CoroutineContext context, Throwable cause) {
        this.cause = cause;
        this.context = context;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.context.minusKey(key);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.context.get(key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return this.context.fold(initial, operation);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return this.context.plus(other);
    }
}
