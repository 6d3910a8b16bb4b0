/*
 * Implements java.io.Serializable; only the source URL and group type are always present, and
 * every other field is nullable.
 */
package app.supergroup

import java.io.Serializable

data class SuperGroupOpenParams(
    val sourceUrl: String,
    val groupMaskId: Long?,
    val groupType: String,
    val superGroupTitle: String?,
    val scrollToIndex: Int?,
    val groupId: Int?,
    val superGroupParentTitle: String?,
) : Serializable
