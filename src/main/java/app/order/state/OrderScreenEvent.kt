package app.order.state

import app.coroutines4.StoreEvent

/** Base of the actions the bottom order container sends to its screen; name is the log name. */
abstract class OrderScreenEvent(name: String) : StoreEvent(name)
