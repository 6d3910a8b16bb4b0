/*
 * Holds a loyalty option's checked flag, optional texts, image and info block; @JvmField exposes
 * checked to Java as a field.
 */
package loyalty

data class SberSpasiboModel(
  @JvmField
  val checked: Boolean,
  val title: String?,
  val text: String?,
  val imageUrl: String?,
  val info: InfoModel?
) {

  /**
   * Returns a changed copy; the receiver keeps its old value.
   */
  fun withChecked(checked: Boolean): SberSpasiboModel =
    this.copy(checked = checked)

  override fun toString(): String =
    "SberSpasibo(checked=$checked, title=$title, text=$text, imageUrl=$imageUrl, info=$info)"
}
