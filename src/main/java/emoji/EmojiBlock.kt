package emoji

/**
 * A block of an emoji line (AppServices.buildEmojiText), with the width it takes in the line.
 */
interface EmojiBlock {
    val width: Float
}
