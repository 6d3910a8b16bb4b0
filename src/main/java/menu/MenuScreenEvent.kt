package menu

import app.coroutines4.StoreEvent

/**
 * Actions the menu categories screen sends to its view; the name is the action's log name.
 */
abstract class MenuScreenEvent(name: String) : StoreEvent(name)
