package dishusecases

/**
 * Shares the dish pager's background with the screen drawn behind the pager.
 */
interface PagerBackgroundStore
