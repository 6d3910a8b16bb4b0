package app.catalog

/**
 * How many items the menu list (HomeItems) shows before its first section: the top block, then
 * the closed-kitchen notice, the store review prompt and the promos, each when it is shown.
 */
fun MenuViewState.dishesOffset(): Int {
    var offset = 1
    if (!kitchenStatus.isActive && !isLoading) offset++
    if (storeReview != null) offset++
    if (promos.isNotEmpty()) offset++
    return offset
}
