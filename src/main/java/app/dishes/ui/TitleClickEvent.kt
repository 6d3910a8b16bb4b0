/*
 * Carries a clicked title string in a ChangeDishesEvent labelled "OnTitleClick".
 */
package app.dishes.ui

class TitleClickEvent(val title: String) :
    ChangeDishesEvent("OnTitleClick")
