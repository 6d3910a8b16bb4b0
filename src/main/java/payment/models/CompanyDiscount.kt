/*
 * Plain discount entry with image URL, title, text and checked flag.
 */
package payment.models

data class CompanyDiscount(
  val id: String,
  val imgUrl: String,
  val title: String,
  val text: String,
  val isChecked: Boolean
)
