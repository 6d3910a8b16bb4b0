package app.dishes.ui

/**
 * Asks to clear every picked dish.
 */
class ResetDishesEvent : ChangeDishesEvent("OnResetDishesClick")
