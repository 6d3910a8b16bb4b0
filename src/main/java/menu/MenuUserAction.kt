package menu

import app.coroutines4.StoreEvent

/**
 * User actions on the menu categories screen; the name is the action's log name.
 */
abstract class MenuUserAction(name: String) : StoreEvent(name)
