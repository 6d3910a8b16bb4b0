package menu

/**
 * id and groupType are required; title and subtitle may be null.
 */
class OpenDishEvent(
    val id: String,
    val title: String?,
    val groupType: String,
    val subtitle: String?,
) : MenuScreenEvent("OpenDish")
