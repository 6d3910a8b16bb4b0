/*
 * Forwards a super group click to the handler's openSuperGroup, passing the link, type, capacity
 * and title, with null in the fourth position.
 */
package app.catalog

import handlers.SuperGroupActions

class SuperGroupClickHandler(
    val handler: SuperGroupActions,
    val variant: Int,
) : (String, String, Int, String) -> Unit {
    override fun invoke(
        sourceLink: String,
        superGroupType: String,
        capacity: Int,
        superGroupTitle: String,
    ) {
        // Each variant value makes the same call, so variant does not change the outcome.
        when (this.variant) {
            0 -> {
                this.handler.openSuperGroup(sourceLink, superGroupType, capacity, null, superGroupTitle)
            }
            1 -> {
                this.handler.openSuperGroup(sourceLink, superGroupType, capacity, null, superGroupTitle)
            }
            else -> {
                this.handler.openSuperGroup(sourceLink, superGroupType, capacity, null, superGroupTitle)
            }
        }
    }
}
