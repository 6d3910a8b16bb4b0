/*
 * Holds a titled list of search category groups. The companion array gives the groups list
 * serializer at index 0 and null for the three scalar properties, which SupergroupSerializer
 * handles itself.
 */
package menu.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
public data class Supergroup(
    public val groups: List<SearchCategoriesGroup>,
    public val opened: Boolean?,
    public val showTitle: Boolean?,
    public val title: String?,
) {
    public companion object {
        @JvmField
        public val serializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(
            ListSerializer(SearchCategoriesGroupSerializer),
            null,
            null,
            null,
        )
    }
}
