/*
 * Groups up to three optional widget columns under first_column, second_column and steps_column,
 * each left null when absent.
 */
package menu.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscountWidgetDto(
    @SerialName("first_column") val firstColumn: DiscountWidgetColumnDto? = null,
    @SerialName("second_column") val secondColumn: DiscountWidgetColumnDto? = null,
    @SerialName("steps_column") val stepsColumn: DiscountWidgetColumnDto? = null,
)
