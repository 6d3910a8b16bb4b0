package emoji

import androidx.compose.ui.graphics.Color

/**
 * A block of plain text, or of emojis joined together; [color] is null for the emoji block, which
 * keeps the emojis' own colors.
 */
class TextBlock(
    val text: String,
    override val width: Float,
    val color: Color?,
) : EmojiBlock
