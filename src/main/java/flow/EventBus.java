/*
 * Event flow serving as both reader and writer. It replays the latest event to new collectors,
 * buffers one more, and drops the oldest when full, so emitting never suspends.
 */
package flow;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import events.EventReader;
import events.EventWriter;

public final class EventBus implements EventReader, EventWriter {
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST);
}
