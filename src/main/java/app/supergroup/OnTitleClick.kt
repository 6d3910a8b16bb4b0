/*
 * Screen event named OnTitleClick that carries the clicked title.
 */
package app.supergroup

class OnTitleClick(
    val title: String,
) : ScreenEvent("OnTitleClick")
