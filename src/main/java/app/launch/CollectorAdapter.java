/*
 * Flow collector that forwards each emitted value into a send channel, so a flow's output can feed
 * a channel. MergedFlow uses it so that every launched source writes into the producer scope.
 */
package app.launch;

import kotlinx.coroutines.channels.SendChannel;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectorAdapter implements FlowCollector {
    public final SendChannel sink;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.sink.send(value, continuation);
        // A suspended send passes its marker through; a completed send reports Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public CollectorAdapter(SendChannel sink) {
        this.sink = sink;
    }
}
