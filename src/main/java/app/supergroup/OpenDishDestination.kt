/*
 * ScreenAction named "OpenDish"; only dishName and extra may be null.
 */
package app.supergroup

internal class OpenDishDestination(
    val id: String,
    val dishName: String?,
    val groupType: String,
    val extra: String?
) : ScreenAction("OpenDish")
