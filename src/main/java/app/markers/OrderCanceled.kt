/*
 * Cancellation marker built on OrderEventBase. That base does not keep its orderId argument, so
 * this class stores the id itself alongside isRefund. Equality covers the order number, the id and
 * the refund flag.
 */
package app.markers

class OrderCanceled(orderNumber: Int, val id: String, val isRefund: Boolean) :
    OrderEventBase(orderNumber, id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-type check stops a cancellation from equaling any other marker that has the
        // same number and id.
        if (other !is OrderCanceled) return false

        if (orderNumber != other.orderNumber) return false
        if (id != other.id) return false
        if (isRefund != other.isRefund) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderNumber.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + isRefund.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderCanceled(orderNumber=$orderNumber, id=$id, isRefund=$isRefund)"
    }
}
