package app.pager;

import androidx.compose.foundation.gestures.ScrollableState;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

/**
 * Holds a coroutine scope, a source function, a scroll state and a flag together, all fixed at
 * construction.
 */
public final class SelectionConfig {
    public final CoroutineScope action;
    public final MutableState flag;
    public final Function2 source;
    public final ScrollableState state;

    public SelectionConfig(CoroutineScope action, Function2 source, ScrollableState state, MutableState flag) {
        this.action = action;
        this.source = source;
        this.state = state;
        this.flag = flag;
    }
}
