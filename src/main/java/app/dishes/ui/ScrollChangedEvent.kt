/*
 * Wraps ScrollParams in a ChangeDishesEvent labelled "OnScrollChanged".
 */
package app.dishes.ui

import feedback.ui.model.ScrollParams

class ScrollChangedEvent(val scrollParams: ScrollParams) :
    ChangeDishesEvent("OnScrollChanged")
