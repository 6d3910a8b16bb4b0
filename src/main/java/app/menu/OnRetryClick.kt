package app.menu

import menu.MenuUserAction

/**
 * Retry after a failed load; takes the same path as the first load.
 */
class OnRetryClick : MenuUserAction("OnRetryClick")
