/*
 * Singleton collector that ignores every value and returns Unit at once, never suspending, for
 * draining a flow whose elements go unused.
 */
package app.launch;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NopCollector implements FlowCollector {
    public static final NopCollector NOP;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }

    static {
        NOP = new NopCollector();
    }
}
