/*
 * Holds two nullable strings and is serialized by a hand-written serializer.
 */
package app.menuitems

import kotlinx.serialization.Serializable

@Serializable(with = SearchOpenParamsSerializer::class)
data class SearchOpenParams(
    val root: String?,
    val superGroupTitle: String?,
)
