/*
 * Holds one search category group: nullable image, source and title plus an optional badge list,
 * all encoded by SearchCategoriesGroupSerializer.
 */
package menu.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SearchCategoriesGroupSerializer::class)
data class SearchCategoriesGroup(
    val image: String?,
    val source: String?,
    val title: String?,
    val badges: List<SearchCategoryBadgeDto>? = null
    ) {
    override fun toString(): String =
        "Group(image=$image, source=$source, title=$title, badges=$badges)"

    companion object {
        /**
         * Indexed like the descriptor's elements; only badges, at index 3, has an entry, which
         * both serializer methods read.
         */
        public val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            ListSerializer(SearchCategoryBadgeDtoSerializer)
        )
    }
}
