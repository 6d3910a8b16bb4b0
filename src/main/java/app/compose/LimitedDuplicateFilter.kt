package app.compose

import app.layout.SlotKeys
import app.layout.SlotReusePolicy

import java.util.LinkedHashMap

/**
 * Decides slot reuse by content type and caps how many retained slots share one content type.
 */
class LimitedDuplicateFilter(
    @JvmField val keyResolver: ComposableLambdaCache,
) : SlotReusePolicy {
    /**
     * Keys whose types resolve to null on both sides count as compatible.
     */
    override fun canReuse(key1: Any?, key2: Any?): Boolean {
        val resolver = keyResolver
        return resolver.getValueForKey(key1) == resolver.getValueForKey(key2)
    }

    @JvmField val occurrenceCounts = LinkedHashMap<Any?, Int>()

    /**
     * Counts restart on each call. Once seven slots of one type are kept, later ones are removed,
     * so eight slots of the same type leave seven.
     */
    override fun retainSlots(items: SlotKeys) {
        val counts = occurrenceCounts
        counts.clear()

        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val value = keyResolver.getValueForKey(item)
            val count = counts[value] ?: 0

            if (count == 7) {
                iterator.remove()
            } else {
                counts[value] = count + 1
            }
        }
    }

}
