/*
 * Describes a pay-with-bonuses option with checked state, texts, optional image, discount amount
 * text and bonus type.
 */
package loyalty

data class PayWithBonuses(
  val checked: Boolean,
  val title: String,
  val description: String,
  val imageUrl: String?,
  val discountAmount: String,
  val type: BonusType
) {

  companion object {
    /**
     * Starting value: unchecked, empty texts, no image, type BONUSES.
     */
    val DEFAULT = PayWithBonuses(
      checked = false,
      title = "",
      description = "",
      imageUrl = null,
      discountAmount = "",
      type = BonusType.BONUSES
    )
  }
}
