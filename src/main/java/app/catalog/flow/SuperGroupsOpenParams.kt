/*
 * Serializable parameters for opening super groups; groupType and superGroupParentTitle have
 * defaults, so decoding succeeds when input omits them.
 */
package app.catalog.flow

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.menu.impl.ui.menucategories.SuperGroupsOpenParams")
data class SuperGroupsOpenParams(
    val sourceUrl: String?,
    val groupMaskId: Long?,
    val groupType: String = "banner",
    val superGroupTitle: String?,
    val scrollToIndex: Int?,
    val groupId: Int?,
    val superGroupParentTitle: String? = null,
)
