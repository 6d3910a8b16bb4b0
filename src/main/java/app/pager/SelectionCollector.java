package app.pager;

import app.tasks.FlowOwnerX;
import app.tasks.ScrollItem;
import app.tasks.ScrollItemData;
import app.tasks.ScrollableState;

import androidx.compose.runtime.MutableState;

import collections.CollectionConverter;

import kotlinx.coroutines.flow.FlowCollector;

import feedback.ui.model.ScrollParams;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Turns each emission into a ScrollParams for the action. The emitted Pair itself does not affect
 * the result.
 */
public final class SelectionCollector implements FlowCollector {
    public final Function2 action;
    public final MutableState selectedFlag;
    public final ScrollableState state;
    public final int threshold;

    public SelectionCollector(Function2 action, ScrollableState state, int threshold, MutableState selectedFlag) {
        this.action = action;
        this.state = state;
        this.threshold = threshold;
        this.selectedFlag = selectedFlag;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Object topVisibleItem;
        Pair pair = (Pair) value;
        // Does nothing while the flag holds true. The flag value must be a non-null Boolean.
        if (!((Boolean) this.selectedFlag.getValue()).booleanValue()) {
            ScrollableState scrollableState = this.state;
            FlowOwnerX layoutInfo = (FlowOwnerX) scrollableState.getSnapshot();
            ScrollItem first = (ScrollItem) CollectionConverter.firstOrNull(layoutInfo.items);
            // True only if the first laid-out item is the last one, e.g. index 9 with count 10. An
            // empty item list gives false.
            boolean atEnd = first != null && ((ScrollItemData) first).index == ((FlowOwnerX) scrollableState.getSnapshot()).count - 1;
            // First item whose offset plus the threshold is still positive
            Iterator it = ((Iterable) ((FlowOwnerX) scrollableState.getSnapshot()).items).iterator();
            while (true) {
                if (!it.hasNext()) {
                    topVisibleItem = null;
                    break;
                }
                topVisibleItem = it.next();
                // With threshold 40, offset -30 gives 10 and is picked; offset -50 gives -10 and
                // is skipped.
                if (((ScrollItemData) ((ScrollItem) topVisibleItem)).offset + this.threshold > 0) {
                    break;
                }
            }
            ScrollItem scrollItem = (ScrollItem) topVisibleItem;
            // The index is null when no item passes the threshold.
            ScrollParams receiver = new ScrollParams(scrollItem != null ? Integer.valueOf(((ScrollItemData) scrollItem).index) : null, atEnd);
            Function2 handler = this.action;
            handler.invoke(scrollableState, receiver);
        }
        // Always returns Unit, whether or not the action ran.
        return Unit.INSTANCE;
    }
}
