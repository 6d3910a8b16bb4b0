package emoji

/**
 * One item of an emoji line: an emoji, or, when [emoji] is null or blank, a piece of [text] drawn
 * in [color] (ARGB).
 */
class EmojiItem(
    val emoji: String?,
    val text: String,
    val color: Int,
)
