/*
 * Groups an optional image, title, text and button with a non-null list of theses entries for one
 * info block.
 */
package loyalty

import kotlinx.collections.immutable.ImmutableList as ItemList

data class InfoModel(
  val imageUrl: String?,
  val title: String?,
  val text: String?,
  val theses: ItemList<ThesesModel>,
  val button: ButtonModel?
) {

  override fun toString(): String =
    "Info(imageUrl=$imageUrl, title=$title, text=$text, theses=$theses, button=$button)"
}
