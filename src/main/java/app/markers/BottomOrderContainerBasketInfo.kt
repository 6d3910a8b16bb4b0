/*
 * Immutable basket summary: time, sum and delivery price as plain Ints, optional bonus display
 * text and badge image, a list of dish strings and an update-progress flag. toString, equals and
 * hashCode are written by hand over all seven fields, which gives value semantics without copy.
 */
package app.markers

import kotlinx.collections.immutable.ImmutableList as ItemList

class BottomOrderContainerBasketInfo(
    val time: Int,
    val sum: Int,
    val deliveryPrice: Int,
    val accumulateBonusesDisplay: String?,
    val accumulateBonusesBadgeImage: String?,
    val dishes: ItemList<String>,
    val updateProgress: Boolean
) {
    override fun toString(): String {
        return "BottomOrderContainerBasketInfo(" +
                "time=$time, " +
                "sum=$sum, " +
                "deliveryPrice=$deliveryPrice, " +
                "accumulateBonusesDisplay=$accumulateBonusesDisplay, " +
                "accumulateBonusesBadgeImage=$accumulateBonusesBadgeImage, " +
                "dishes=$dishes, " +
                "updateProgress=$updateProgress" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomOrderContainerBasketInfo) return false

        if (time != other.time) return false
        if (sum != other.sum) return false
        if (deliveryPrice != other.deliveryPrice) return false
        if (accumulateBonusesDisplay != other.accumulateBonusesDisplay) return false
        if (accumulateBonusesBadgeImage != other.accumulateBonusesBadgeImage) return false
        // List equality compares entries in order, so the same dish strings in a different order
        // make the two objects unequal.
        if (dishes != other.dishes) return false
        if (updateProgress != other.updateProgress) return false

        return true
    }

    override fun hashCode(): Int {
        // Int.hashCode returns the value itself: with time 5 and sum 10, the running result is 31
        // * 5 + 10 = 165 after the second step.
        var result = time.hashCode()
        result = 31 * result + sum.hashCode()
        result = 31 * result + deliveryPrice.hashCode()
        // A null bonus field adds 0, so hashing does not fail when these values are absent.
        result = 31 * result + (accumulateBonusesDisplay?.hashCode() ?: 0)
        result = 31 * result + (accumulateBonusesBadgeImage?.hashCode() ?: 0)
        result = 31 * result + dishes.hashCode()
        result = 31 * result + updateProgress.hashCode()
        return result
    }
}
