/*
 * Holds one saved payment entry, with value-based equals, hashCode and toString covering all six
 * properties, id included.
 */
package ru.veldarex.feature.payment.impl.data.card.db

class PaymentsEntry(
    val pan: String,
    val cardSystem: String,
    val token: String?,
    val crypto: String,
    val cardHolder: String,
    val id: Int = 0,
) {
    /**
     * Each step multiplies by 31 and adds the next field's hash, and a null token adds 0. Equal
     * entries, as equals defines them, therefore always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + pan.hashCode()
        result = result * 31 + cardSystem.hashCode()
        result = result * 31 + (token?.hashCode() ?: 0)
        result = result * 31 + crypto.hashCode()
        result = result * 31 + cardHolder.hashCode()
        return result
    }

    override fun toString(): String =
        "PaymentsEntry(id=$id, pan=$pan, cardSystem=$cardSystem, token=$token, crypto=$crypto, cardHolder=$cardHolder)"

    /**
     * Fields are compared in the same order hashCode uses; two entries differing only in id are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaymentsEntry) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (pan != other.pan) {
            return false
        }
        if (cardSystem != other.cardSystem) {
            return false
        }
        if (token != other.token) {
            return false
        }
        if (crypto != other.crypto) {
            return false
        }
        if (cardHolder != other.cardHolder) {
            return false
        }
        return true
    }
}
