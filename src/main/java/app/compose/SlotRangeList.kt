/*
 * Maps a flat index space onto contiguous ranges, each carrying a value, and caches the last range
 * found.
 */
package app.compose

import app.collections.GrowableArray

class SlotRangeList {
    @JvmField var size: Int = 0
    @JvmField var lastRange: SlotRange? = null
    @JvmField val ranges = GrowableArray(arrayOfNulls<SlotRange>(16))

    /**
     * Each range starts at the current total: adding 3 then 5 gives ranges starting at 0 and 3,
     * with a total of 8. A size of zero is ignored, and a negative size throws.
     */
    fun addRange(
        size: Int,
        value: SlotValue,
    ) {
        require(size >= 0) { "size should be >=0, but was $size" }
        if (size == 0) return
        val range = SlotRange(this.size, size, value)
        this.size += size
        ranges.add(range)
    }

    fun checkIndex(index: Int) {
        if (index !in 0 until size) {
            throw IndexOutOfBoundsException("Index $index, size $size")
        }
    }

    /**
     * The cached range is tried first; on a miss, the range at the returned position is cached for
     * the next call.
     */
    fun findRange(index: Int): SlotRange {
        checkIndex(index)
        val lastRange = lastRange
        if (lastRange != null) {
            if (index in lastRange.start until lastRange.start + lastRange.length) {
                return lastRange
            }
        }
        val ranges = ranges
        val position = kotlin.jvm.internal.p_2.b(index, ranges)
        return (ranges.items[position] as SlotRange).also { this.lastRange = it }
    }

}
