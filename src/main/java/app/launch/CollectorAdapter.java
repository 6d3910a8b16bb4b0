package app.launch;

import app.coroutines.channels.EventStore;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectorAdapter implements FlowCollector {
    public final EventStore sink;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each value goes into the store; suspension passes through, any other result becomes
        // Unit.
        Object result = this.sink.send(value, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public CollectorAdapter(EventStore sink) {
        this.sink = sink;
    }
}
