/*
 * One entry of InfoModel's theses list, with optional title and text.
 */
package loyalty

data class ThesesModel(
  val title: String?,
  val text: String?
) {

  override fun toString(): String = "Theses(title=$title, text=$text)"
}
