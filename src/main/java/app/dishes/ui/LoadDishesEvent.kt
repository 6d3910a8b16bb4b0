package app.dishes.ui

/**
 * Asks to send the change request for the picked dishes.
 */
class LoadDishesEvent : ChangeDishesEvent("OnLoadDishesClick")
