package app.menuitems

import app.menuitems.contract.MenuCategory

/** Puts the observed category where the screen args show it and ends loading. */
class ItemsUpdateSuspend(
    private val viewModel: MenuViewModel,
) : suspend (MenuCategory) -> Unit {
    override suspend fun invoke(category: MenuCategory) {
        viewModel.updateState {
            if (viewModel.screenArgs.mode == MenuMode.ALTERNATIVE) {
                copy(alternativeCategory = category, loading = false)
            } else {
                copy(category = category, loading = false)
            }
        }
    }
}
