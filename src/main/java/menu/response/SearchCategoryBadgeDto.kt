/*
 * Holds one badge's nullable text, background color and text color for a search category group.
 */
package menu.response

import kotlinx.serialization.Serializable

@Serializable(with = SearchCategoryBadgeDtoSerializer::class)
data class SearchCategoryBadgeDto(
    val text: String?,
    val backgroundColor: String?,
    val textColor: String?
    ) {
    companion object
}
