/*
 * Nearby-stage OrderEvent whose equality, hash and toString use orderNumber and id; the id is also
 * passed up as orderId.
 */
package app.markers

class OrderNearby(orderNumber: Int, val id: String) : OrderEvent(orderNumber, id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderNearby) return false

        if (orderNumber != other.orderNumber) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Two instances with the same number and id hash identically, as equals requires.
     */
    override fun hashCode(): Int {
        var result = orderNumber.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderNearby(orderNumber=$orderNumber, id=$id)"
    }
}
