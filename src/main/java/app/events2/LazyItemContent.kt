/*
 * Wraps one lazy-list item in two boxes and shifts the inner box sideways by an animated offset.
 * Each change in scrollState's velocity restarts an effect that runs OffsetSnapAnimator against
 * endIndex. The animatable's value becomes the inner box's x offset in dp. startIndex is the outer
 * padding in dp, contentPadding's current value is the inner padding, and endIndex is passed to
 * itemContent.
 */
package app.events2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.LazyItemContent(
    scrollState: LazyListState,
    startIndex: Int,
    endIndex: Int,
    contentPadding: MutableIntState,
    itemContent: @Composable BoxScope.(Int) -> Unit
) {
    // remember keeps one Animatable across recompositions, so the offset carries over when the
    // effect restarts.
    val offsetAnimatable = remember { Animatable(0f) }

    // A new velocity cancels the running animation and starts another from the current offset.
    LaunchedEffect(scrollState.velocity()) {
        OffsetSnapAnimator(scrollState, endIndex, offsetAnimatable).animate()
    }

    Box(modifier = Modifier.padding(startIndex.dp), contentAlignment = Alignment.CenterStart) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(contentPadding.intValue.dp)
                .offset(offsetAnimatable.value.dp, 0.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            itemContent(endIndex)
        }
    }
}
