package app.address.flow;

import address.AddressInfoEditor;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ChannelHolder implements AddressInfoEditor {
    /**
     * Each holder gets its own channel, created when the holder is constructed.
     */
    public Channel channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);

    /**
     * Where the result of an address-info edit goes (an address.AddressResult): the basket stores
     * its producer here (app.basket2.ChannelProducer) before it collects it; null until then.
     */
    public MutableSharedFlow<Object> channelProducer;

    @Override
    public Flow<Object> getChanges() {
        // Edits sent to the channel reach the collectors of the flow.
        return FlowKt.receiveAsFlow(this.channel);
    }
}
