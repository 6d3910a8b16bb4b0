/*
 * User action carrying only the title that was tapped, nothing else.
 */
package menu

class OnTitleClick(val title: String) : MenuUserAction("OnTitleClick")
