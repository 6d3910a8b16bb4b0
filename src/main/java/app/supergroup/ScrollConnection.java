/*
 * Nested-scroll handler that passes scroll deltas along one axis through an OffsetMapper and
 * returns the mapped amount. Pre-scroll maps its available delta and post-scroll maps its second
 * offset; both return an offset whose cross-axis component is zero. After a fling it launches a
 * CustomComboState job on the given scope and then returns the interface's default result.
 */
package app.supergroup;

import app.util2.OffsetMapper;
import androidx.compose.foundation.gestures.Orientation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import nestedscroll.NestedScrollHandler;

public final class ScrollConnection implements NestedScrollHandler {

    public final Orientation orientation;
    public final OffsetMapper offsetMapper;
    public final CoroutineScope scope;

    public ScrollConnection(Orientation orientation, OffsetMapper offsetMapper, CoroutineScope scope) {
        this.orientation = orientation;
        this.offsetMapper = offsetMapper;
        this.scope = scope;
    }

    // Only the component along the scroll orientation is mapped; the other one stays zero.
    @Override
    public long onPreScroll(int i, long j) {
        int ordinal = this.orientation.ordinal();
        // Compose's Orientation lists Vertical then Horizontal, so ordinal 1 is horizontal and
        // uses x, ordinal 0 is vertical and uses y.
        if (ordinal == 1) {
            return geometry.Offsets.of(offsetMapper.map(offsets.PackedOffset.x(j)), 0.0f);
        }
        if (ordinal == 0) {
            return geometry.Offsets.of(0.0f, offsetMapper.map(offsets.PackedOffset.y(j)));
        }
        // Any ordinal other than these two throws.
        throw new kotlinsupport.UnmatchedBranchException();
    }

    @Override
    public long onPostScroll(long j, long j2, int i) {
        int ordinal = this.orientation.ordinal();
        // Maps j2, the second offset; the first offset j is not read here.
        if (ordinal == 1) {
            return geometry.Offsets.of(offsetMapper.map(offsets.PackedOffset.x(j2)), 0.0f);
        }
        if (ordinal == 0) {
            return geometry.Offsets.of(0.0f, offsetMapper.map(offsets.PackedOffset.y(j2)));
        }
        throw new kotlinsupport.UnmatchedBranchException();
    }

    @Override
    public Object onPostFling(long j, long j2, Continuation continuation) {
        // The job is launched and not awaited, so the fling result below does not wait for it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomComboState(offsetMapper, null));
        return NestedScrollHandler.super.onPostFling(j, j2, continuation);
    }
}
