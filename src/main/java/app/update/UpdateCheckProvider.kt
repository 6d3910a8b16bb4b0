package app.update

import app.flags.CheckUpdateViewModel

/**
 * Public API of the update-check feature: builds the view model that tells whether the app must
 * or may be updated.
 */
interface UpdateCheckProvider {
    fun buildUpdateChecker(): CheckUpdateViewModel
}
