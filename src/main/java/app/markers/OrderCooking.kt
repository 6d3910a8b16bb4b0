/*
 * Cooking-stage event whose id is also passed up as OrderEvent.orderId, so the same string can be
 * read as both id and orderId.
 */
package app.markers

class OrderCooking(orderNumber: Int, val id: String) : OrderEvent(orderNumber, id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Other OrderEvent subclasses with a matching number and id still fail this check.
        if (other !is OrderCooking) return false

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
        return "OrderCooking(orderNumber=$orderNumber, id=$id)"
    }
}
