package app.address.flow;

import editing.AddressInfoEditor;

import com.google.android.gms.internal.measurement.o0;

import kotlinx.coroutines.channels.Channel;

public final class ChannelHolder implements AddressInfoEditor {
    /**
     * Each holder gets its own channel, created when the holder is constructed.
     */
    public Channel channel = o0.c(0, 0, null, 7);
}
