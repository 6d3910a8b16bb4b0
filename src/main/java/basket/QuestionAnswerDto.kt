/*
 * Serializable answer content with optional description, image and title strings and an optional
 * nested QuestionTableDto, all null when absent.
 */
package basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class QuestionAnswerDto(
    @SerialName("description")
    public val description: String? = null,
    @SerialName("image")
    public val image: String? = null,
    @SerialName("table")
    public val table: QuestionTableDto? = null,
    @SerialName("title")
    public val title: String? = null,
) {
    public companion object {

    }
}
