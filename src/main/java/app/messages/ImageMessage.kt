package app.messages

import java.util.Date

/**
 * An image message bubble. [imageUrl] is empty while the image is still being uploaded.
 */
class ImageMessage(
    val id: String,
    val imageUrl: String,
    val isIncoming: Boolean,
    val time: String,
    val sender: Sender,
    val createdAt: Date
) : DatedEvent(createdAt) {

    /** The address of the image, opened when the bubble is clicked. */
    val link: String get() = imageUrl

    /** The same message pointing at [link], e.g. once an upload has finished. */
    fun copyWithLink(link: String): ImageMessage =
        ImageMessage(id, link, isIncoming, time, sender, createdAt)
}
