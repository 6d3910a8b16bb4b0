/*
 * Calls the menu interactor's getMenuList and does nothing else.
 */
package app.supergroup

private suspend fun SuperGroupViewModel.refreshItems() {
    menuInteractor.getMenuList()
}
