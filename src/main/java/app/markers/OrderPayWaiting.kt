/*
 * Payment-waiting marker that extends SealedMarker directly instead of an order event base, so it
 * declares its own orderNumber and has no orderId property.
 */
package app.markers

class OrderPayWaiting(val orderNumber: Int, val id: String) : SealedMarker() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderPayWaiting) return false

        // Equal only when both the number and the id match.
        if (orderNumber != other.orderNumber) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderNumber.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderPayWaiting(orderNumber=$orderNumber, id=$id)"
    }
}
