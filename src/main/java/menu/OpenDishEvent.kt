/*
 * Screen event to open a dish; @JvmField exposes each field directly to Java.
 */
package menu

class OpenDishEvent(
    @JvmField
    val id: String,
    @JvmField
    val title: String?,
    @JvmField
    val groupType: String,
    @JvmField
    val subtitle: String?,
) : MenuScreenEvent("OpenDish")
