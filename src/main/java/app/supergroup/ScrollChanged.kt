/*
 * Screen event named OnScrollChanged that carries the scroll parameters.
 */
package app.supergroup

import feedback.ui.model.ScrollParams

class ScrollChanged(val scrollParams: ScrollParams) : ScreenEvent("OnScrollChanged")
