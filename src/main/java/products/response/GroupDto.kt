package products.response

import kotlinx.serialization.Serializable

/**
 * All properties default to null, so a payload with none of these keys still decodes.
 */
@Serializable
public data class GroupDto(
    val backgroundColor: List<String>? = null,
    val buttonColor: String? = null,
    val buttonTextColor: String? = null,
    val buttonText: String? = null,
    val buttonType: String? = null,
    val foregroundImage: String? = null,
    val sourceLink: String? = null,
    val title: String? = null,
    val titleColor: String? = null,
    val groupId: Int? = null,
    val badges: List<CategoryBadgeDto>? = null,
)
