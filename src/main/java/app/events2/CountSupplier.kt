/*
 * Answers one question about a lazy list's scroll position, chosen once by variant. invoke sends
 * variants 2 to 5 to computeBoolean and every other variant to computeInt, returning the result as
 * Any?.
 */
package app.events2

import kotlin.jvm.internal.Lambda

/**
 * Reads index and scroll flags from a list state; [variant] selects the value.
 */
public class CountSupplier(
    public val listState: androidx.compose.foundation.lazy.LazyListState,
    public val variant: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    public fun computeInt(): Int {
        when (variant) {
            0 -> return listState.firstVisibleItemScrollOffset
            1 -> {
                // Gives the index of the last visible item minus one. For example, a last visible
                // index of 7 gives 6, and an empty visible list gives -1.
                val lastItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                var index: Int
                if (lastItem != null) {
                    index = lastItem.index
                } else {
                    index = 0
                }
                index--
                return index
            }
            6 -> return listState.firstVisibleItemIndex
            7 -> return listState.firstVisibleItemScrollOffset
            8 -> return listState.firstVisibleItemScrollOffset
            else -> return listState.firstVisibleItemIndex
        }
    }

    override fun invoke(): Any? {
        when (variant) {
            0 -> return computeInt()
            1 -> return computeInt()
            2 -> return computeBoolean()
            3 -> return computeBoolean()
            4 -> return computeBoolean()
            5 -> return computeBoolean()
            6 -> return computeInt()
            7 -> return computeInt()
            8 -> return computeInt()
            else -> return computeInt()
        }
    }

    public fun computeBoolean(): Boolean {
        when (variant) {
            // True only from the third item on, so index 1 still counts as near the top.
            2 -> return listState.firstVisibleItemIndex > 1
            // True once the list has moved away from its very top, either by offset or by index.
            // Variant 5 reaches this same test through else.
            3 -> return listState.firstVisibleItemScrollOffset > 0 || listState.firstVisibleItemIndex > 0
            4 -> return listState.firstVisibleItemScrollOffset > 0 || listState.firstVisibleItemIndex > 0
            else -> return listState.firstVisibleItemScrollOffset > 0 || listState.firstVisibleItemIndex > 0
        }
    }
}
