/*
 * Channel-flow wrapper that passes an upstream flow through unchanged. collectTo sends every
 * element of the wrapped flow straight to the sink with no channel in between. create rebuilds the
 * wrapper with a new context, capacity and overflow policy around the same flow.
 */
package app.launch;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChannelFlowTransform extends TordeLixSuccess {
    @Override
    public final RawItemStyle create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new ChannelFlowTransform(capacity, context, onBufferOverflow, this.flow);
    }

    @Override
    public final Flow getFlow() {
        return this.flow;
    }

    @Override
    public final Object collectTo(FlowCollector sink, Continuation continuation) {
        Object result = this.flow.collect(sink, continuation);
        // A suspended collect returns the suspension marker so the caller suspends too; any
        // completed result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public ChannelFlowTransform(Flow flow, int capacity, BufferOverflow onBufferOverflow) {
        // This form starts with an empty context, leaving dispatch to the collector's own context.
        super(capacity, EmptyCoroutineContext.INSTANCE, onBufferOverflow, flow);
    }

    public ChannelFlowTransform(int capacity, CoroutineContext context, BufferOverflow onBufferOverflow, Flow flow) {
        super(capacity, context, onBufferOverflow, flow);
    }
}
