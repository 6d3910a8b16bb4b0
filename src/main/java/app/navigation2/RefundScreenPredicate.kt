/*
 * True for a non-null route unless it is registration, refused notice, preview, or contains
 * change_dishes.
 */
package app.navigation2

object RefundScreenPredicate : Function1<String?, Boolean> {
    override fun invoke(route: String?): Boolean {
        return route != null &&
            route != "registration" &&
            route != "refused_notice_screen" &&
            !route.contains("change_dishes") &&
            route != "preview"
    }
}
