/*
 * Completion marker on OrderEventBase that adds a deliveryTime string, and stores id itself
 * because the base drops its orderId argument.
 */
package app.markers

class OrderDone(orderNumber: Int, val deliveryTime: String, val id: String) :
    OrderEventBase(orderNumber, id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDone) return false

        if (orderNumber != other.orderNumber) return false
        if (deliveryTime != other.deliveryTime) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Hashes the fields in constructor order (orderNumber, deliveryTime, id), matching the
     * comparisons in equals.
     */
    override fun hashCode(): Int {
        var result = orderNumber.hashCode()
        result = 31 * result + deliveryTime.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderDone(orderNumber=$orderNumber, deliveryTime=$deliveryTime, id=$id)"
    }
}
