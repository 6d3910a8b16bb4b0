/*
 * Reports Sec3d success for orderId, passing "OnSec3dSuccess" to ClickEvent.
 */
package app.screen.events2

class Sec3dSuccessEvent(
    val orderId: String
) : ClickEvent("OnSec3dSuccess")
