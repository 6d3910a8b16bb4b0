/*
 * Reducer that copies a MenuState, setting count to idenId and enabled to the given flag.
 */
package app.menuitems

import app.menuitems.contract.MenuState

class CopyStateLambda(
    private val idenId: Int,
    private val enabled: Boolean,
) : (MenuState) -> MenuState {
    override fun invoke(copy: MenuState): MenuState {
        return copy.copy(count = idenId, enabled = enabled)
    }
}
