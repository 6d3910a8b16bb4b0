/*
 * Serializable model of one company discount whose five fields all default to null;
 * CompanyDiscountDtoSerializer maps them to snake_case keys and can leave out null ones.
 */
package payment.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CompanyDiscountDtoSerializer::class)
public data class CompanyDiscountDto(
  @SerialName("description")
  val description: String? = null,
  @SerialName("id")
  val id: String? = null,
  @SerialName("image_url")
  val imageUrl: String? = null,
  @SerialName("is_selected")
  val isSelected: Boolean? = null,
  @SerialName("title")
  val title: String? = null,
)
