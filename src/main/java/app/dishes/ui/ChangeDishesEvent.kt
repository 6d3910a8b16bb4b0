package app.dishes.ui

import app.coroutines4.StoreEvent

/**
 * Base of the change-dishes screen events. The name goes to StoreEvent unchanged.
 */
abstract class ChangeDishesEvent(name: String) : StoreEvent(name)
