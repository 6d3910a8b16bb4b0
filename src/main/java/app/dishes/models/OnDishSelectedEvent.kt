package app.dishes.models

/**
 * Событие о том, что к-л конкретное блюдо было "сфокусировано или всплыло наверх пакета"
 * @param previousId ID предыдущего блюда в фокусе
 * @param newId ID блюда которое сейчас в фокусе
 */
class OnDishSelectedEvent(val previousId: String, val newId: String): PageEvent("OnDishSelected")
