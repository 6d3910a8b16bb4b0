/*
 * Immutable holder for a callback, a coroutine scope, a lazy list state and a mutable flag. It
 * carries SelectionCollector's callback, state and flag, but has a scope where the collector has
 * an int threshold.
 */
package app.pager;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class SelectionConfig {
    public final Function2 action;
    public final MutableState flag;
    public final CoroutineScope source;
    public final LazyListState state;

    public SelectionConfig(Function2 action, CoroutineScope source, LazyListState state, MutableState flag) {
        this.action = action;
        this.source = source;
        this.state = state;
        this.flag = flag;
    }
}
