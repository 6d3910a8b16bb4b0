package chat2

import java.util.Date

data class MessageModel(
  val admin: AdminModel?,
  val authorType: String,
  val body: String,
  val createdAt: Date,
  val id: String,
  val imageUrl: String
) {
  /**
   * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and copies
   * start unseen.
   */
  var seen = false

  /** Set on a message created for an image upload, so it shows as an image before it has a URL. */
  var isImage = false

  override fun toString(): String =
    "Message(admin=$admin, authorType=$authorType, body=$body, createdAt=$createdAt, id=$id, imageUrl=$imageUrl)"
}
