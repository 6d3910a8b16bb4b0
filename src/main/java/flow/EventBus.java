package flow;

import kotlinx.coroutines.channels.BufferOverflow;

import com.google.android.gms.internal.measurement.o0;

import kotlinx.coroutines.channels.Channel;

import events.EventReader;
import events.EventWriter;

public final class EventBus implements EventReader, EventWriter {
    /**
     * When the buffer is full, a send drops the oldest event instead of suspending.
     */
    public final Channel events = o0.b(1, 1, BufferOverflow.DROP_OLDEST);
}
