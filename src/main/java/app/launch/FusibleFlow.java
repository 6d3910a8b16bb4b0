package app.launch;

import app.coroutines.channels.BufferOverflow;

import coroutine.EventSource;

import kotlin.coroutines.CoroutineContext;

public interface FusibleFlow extends EventSource {
    /**
     * Returns a flow configured with the given context, buffer capacity and overflow policy.
     */
    EventSource fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
