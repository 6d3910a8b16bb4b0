package contract

import app.coroutines4.StoreEvent

// The order screen's clicks that DetailOrderViewModel passes on as actions for the screen to carry
// out (app.courier.EventDispatcher sends them); each is named as in the store's log.

object BackClick : StoreEvent("BackClick")

object OpenChatClick : StoreEvent("OpenChatClick")

object CallCourierClick : StoreEvent("CallCourierClick")

object OpenSupportClick : StoreEvent("OpenSupportClick")

object ShareClick : StoreEvent("ShareClick")

object RepeatOrderClick : StoreEvent("RepeatOrderClick")

object CancelOrderClick : StoreEvent("CancelOrderClick")

object OpenOrderEvent : StoreEvent("OpenOrderEvent")

object CopyNumberClick : StoreEvent("CopyNumberClick")

object ShowMapClick : StoreEvent("ShowMapClick")

object RetryClick : StoreEvent("RetryClick")

object CloseClick : StoreEvent("CloseClick")
