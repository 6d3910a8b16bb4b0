package menu.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
internal data class SearchCategoriesResponse(
    val supergroups: List<Supergroup>,
) {
    /**
     * Entry 0 serializes supergroups through SupergroupSerializer.
     */
    companion object {
        @JvmField
        val serializers = arrayOf(ListSerializer(SupergroupSerializer))
    }
}
