package app.coroutines5;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspending action that receives a callback.
 */
public interface SuspendableAction {
    /**
     * Returns either the result or a suspension marker, per Kotlin's suspend convention.
     */
    Object runSuspending(Function1 function1, Continuation continuation);
}
