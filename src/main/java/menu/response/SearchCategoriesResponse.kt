/*
 * Wraps the list of supergroups in a response, with a companion array holding a list serializer
 * built from SupergroupSerializer.
 */
package menu.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SearchCategoriesResponseSerializer::class)
internal data class SearchCategoriesResponse(
    val supergroups: List<Supergroup>,
) {
    companion object {
        @JvmField
        val serializers: Array<KSerializer<*>> = arrayOf(ListSerializer(SupergroupSerializer))
    }
}
