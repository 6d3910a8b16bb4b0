package app.dishes

import app.supergroup.SuperGroupViewModel

/**
 * Builds the super-groups screen's view model; SuperGroupsFactory is the implementation.
 */
internal interface SuperGroupsProvider {
    fun createSuperGroupsScreen(): SuperGroupViewModel
}
