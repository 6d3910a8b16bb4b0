/*
 * Flow collector that answers each emission by describing the lazy list's current scroll position
 * to a callback. The emitted value is cast to a Pair but not read further. While the shared flag
 * is false, emit checks whether the first visible item is the list's last item. It also finds the
 * first visible item that still shows more than the threshold. Both results go into ScrollParams,
 * which is passed to the action together with the list state. emit returns Unit and does not
 * suspend.
 */
package app.pager;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowCollector;

import feedback.ui.model.ScrollParams;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SelectionCollector implements FlowCollector {
    public final Function2 action;
    public final MutableState selectedFlag;
    public final LazyListState state;
    /**
     * Added to each item's offset. With threshold 20, an item at offset -15 qualifies (5 > 0), but
     * one at -30 does not.
     */
    public final int threshold;

    public SelectionCollector(Function2 action, LazyListState state, int threshold, MutableState selectedFlag) {
        this.action = action;
        this.state = state;
        this.threshold = threshold;
        this.selectedFlag = selectedFlag;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Object topVisibleItem;
        // Throws ClassCastException if the flow emits anything other than a Pair.
        Pair pair = (Pair) value;
        // A true flag skips all work for this emission; the flag's value must be a Boolean.
        if (!((Boolean) this.selectedFlag.getValue()).booleanValue()) {
            LazyListState scrollableState = this.state;
            LazyListLayoutInfo layoutInfo = scrollableState.getLayoutInfo();
            LazyListItemInfo first = CollectionsKt.firstOrNull(layoutInfo.getVisibleItemsInfo());
            // True when the first visible index equals totalItemsCount - 1, e.g. 10 items with the
            // first visible at index 9; false when nothing is visible.
            boolean atEnd = first != null && first.getIndex() == scrollableState.getLayoutInfo().getTotalItemsCount() - 1;
            // First item whose offset plus the threshold is still positive
            Iterator it = scrollableState.getLayoutInfo().getVisibleItemsInfo().iterator();
            while (true) {
                if (!it.hasNext()) {
                    // No visible item passed the offset test, so ScrollParams gets a null index.
                    topVisibleItem = null;
                    break;
                }
                topVisibleItem = it.next();
                if (((LazyListItemInfo) topVisibleItem).getOffset() + this.threshold > 0) {
                    break;
                }
            }
            LazyListItemInfo scrollItem = (LazyListItemInfo) topVisibleItem;
            ScrollParams receiver = new ScrollParams(atEnd, scrollItem != null ? Integer.valueOf(scrollItem.getIndex()) : null);
            Function2 handler = this.action;
            // The callback receives the list state first and the computed params second.
            handler.invoke(scrollableState, receiver);
        }
        return Unit.INSTANCE;
    }
}
