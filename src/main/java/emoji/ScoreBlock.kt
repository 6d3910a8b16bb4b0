package emoji

/**
 * The score badge of an emoji line: [score] drawn in [color], a color string such as "#FF8800".
 */
class ScoreBlock(
    override val width: Float,
    val score: Int,
    val color: String,
) : EmojiBlock
