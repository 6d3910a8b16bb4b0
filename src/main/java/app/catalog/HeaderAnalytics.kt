package app.catalog

import analytics2.AnalyticsHelper

/**
 * Reports that the menu's header is shown with this state's address and working time. Nothing is
 * reported while the menu is loading.
 */
fun MenuViewState.reportHeaderShown() {
    if (isLoading) return
    AnalyticsHelper.primaryAuth.track(
        "menu_header_shown",
        "address_id" to screenViewState.addressId,
        "working_time" to screenViewState.workingTime,
        "kitchen_active" to kitchenStatus.isActive
    )
}
