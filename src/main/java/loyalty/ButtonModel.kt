/*
 * Wraps a button's label text, printed by toString as Button(text=...).
 */
package loyalty

data class ButtonModel(
  val text: String
) {

  override fun toString(): String = "Button(text=$text)"
}
