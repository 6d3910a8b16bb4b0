/*
 * Merges several flows into one channel-backed flow. produceImpl launches one child coroutine per
 * source in the producer scope. Each child collects its source into the scope's channel through a
 * shared CollectorAdapter, so elements from different sources interleave in arrival order.
 * produceIn builds the buffered channel itself from this flow's capacity, overflow policy and
 * context, then starts the producer block on it. create copies the merge with new buffering
 * settings over the same sources.
 */
package app.launch;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import app.coroutines.channels.BufferedChannel;
import app.coroutines.channels.ChannelConfig;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.ProducerScope;
import app.coroutines.util.ChannelUtils;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MergedFlow extends RawItemStyle {
    public final Iterable sources;

    @Override
    public final Object produceImpl(ProducerScope scope, Continuation continuation) {
        CollectorAdapter adapter = new CollectorAdapter(scope);
        // Each source gets its own coroutine, so a slow source does not hold up the others; an
        // empty iterable launches nothing and the method returns at once.
        for (Flow source : (Iterable<Flow>) this.sources) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectFlowBlock(source, adapter, null));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final RawItemStyle create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Only the buffering settings change; the same sources iterable is shared, not rebuilt.
        return new MergedFlow(this.sources, context, capacity, onBufferOverflow);
    }

    @Override
    public final ReceiveChannel produceIn(CoroutineScope scope) {
        TordeLixQuestion block = new TordeLixQuestion(this, null);
        // Use the overflow policy this flow was built with.
        BufferOverflow overflow = this.onBufferOverflow;
        ChannelConfig config = ChannelUtils.fusedChannelConfig(this.capacity, overflow, 4);
        CoroutineContext channelContext = ChannelUtils.contextFor(scope, this.context);
        BufferedChannel channel = new BufferedChannel(channelContext, config);
        channel.start(1, channel, block);
        return channel;
    }

    public MergedFlow(Iterable sources, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.sources = sources;
    }
}
