package emoji

/**
 * Orders the blocks of an emoji line, narrower blocks first; blocks of equal width keep their
 * order, as sortedWith is stable. Objects that are not [EmojiBlock]s sort after the blocks.
 * [kind] tells the line's comparators apart; 0, the emoji line's, is the only one.
 */
class BlockComparator(val kind: Int) : Comparator<Any> {

    override fun compare(first: Any, second: Any): Int {
        val firstWidth = (first as? EmojiBlock)?.width ?: Float.MAX_VALUE
        val secondWidth = (second as? EmojiBlock)?.width ?: Float.MAX_VALUE
        return firstWidth.compareTo(secondWidth)
    }
}
