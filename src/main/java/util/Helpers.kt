package util

import app.util.AppUtils

/**
 * Helpers of the super-group cards (app.tasks.DeferredAction kinds 15 and 16).
 */
object Helpers {

    /**
     * Reports a click in the super group titled [titleGroup] on the element titled [title]: the
     * banner event of both trackers, with the super group as its root.
     */
    fun report(titleGroup: String, title: String) {
        AppUtils.sendBannerEvent(titleGroup, "super_group", title)
    }
}
