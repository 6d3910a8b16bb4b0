/*
 * Channel flow that pairs an upstream flow with a three-argument transform. collectTo builds a
 * CollectBlock from this flow and the downstream collector and runs it through m4_2.t0. create
 * rebuilds the flow with new buffering settings but keeps the same transform and upstream flow.
 */
package app.launch;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.jvm.functions.Function3;

import com.google.android.gms.internal.measurement.m4_2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScopedChannelFlow extends TordeLixSuccess {
    public final Function3 transform;

    @Override
    public final RawItemStyle create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new ScopedChannelFlow(this.transform, this.flow, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object collectTo(FlowCollector collector, Continuation continuation) {
        Object result = m4_2.t0(new CollectBlock(this, collector, null), continuation);
        // Suspension is passed through; any other result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public ScopedChannelFlow(Function3 transform, Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(capacity, context, onBufferOverflow, flow);
        this.transform = transform;
    }
}
