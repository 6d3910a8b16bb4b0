/*
 * A click event that passes the fixed name "OnClosePromoClick" to ClickEvent and carries a string
 * id.
 */
package app.navigation4

class OnClosePromoClick(
    val id: String,
) : ClickEvent("OnClosePromoClick")
