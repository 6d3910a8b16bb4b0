/*
 * Routes a two-argument click to the view model. With idenId 0 the arguments are cast to an item
 * and its group list for GroupItemClicked. Any other idenId casts both to strings for
 * CategoryClicked.
 */
package app.menuitems

import app.menu.model.MenuItem
import app.menuitems.contract.CategoryClicked
import app.menuitems.contract.GroupItemClicked

class ClickLambda(
    private val viewModel: MenuViewModel,
    private val idenId: Int,
) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(id: Any?, iden: Any?) {
        if (idenId == 0) {
            viewModel.handleEvent(GroupItemClicked(id as MenuItem, iden as kotlinx.collections.immutable.ImmutableList<MenuItem>))
        } else {
            viewModel.handleEvent(CategoryClicked(id as String, iden as String))
        }
    }
}
