/*
 * A single shared SuspendableAction whose runSuspending always throws kotlin.NotImplementedError.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import app.coroutines5.SuspendableAction;

public final class UnsupportedOperationStub implements SuspendableAction {

    public static final UnsupportedOperationStub INSTANCE = new UnsupportedOperationStub();

    @Override
    public final Object runSuspending(Function1 function1, Continuation continuation) {
        // Neither function1 nor the continuation is called before the throw.
        throw new kotlin.NotImplementedError("An operation is not implemented: not supported from in module");
    }
}
