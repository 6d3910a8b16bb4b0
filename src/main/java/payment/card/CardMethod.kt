/*
 * Wraps a CardSignature as a CardOption. Its label is the string form of the signature's id,
 * computed once at construction. Equality and hashing use only the signature, so wrappers of equal
 * signatures behave alike as keys.
 */
package payment.card

import payment.models.CardSignature

public class CardMethod(
    public val cardSignature: CardSignature
): CardOption {

    // Identifier
    public val cardId: String = cardSignature.id.toString()

    // Text label
    override fun label(): String {
        return cardId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardMethod) return false

        if (cardSignature != other.cardSignature) return false

        return true
    }

    override fun hashCode(): Int {
        return cardSignature.hashCode()
    }

    override fun toString(): String {
        return "CardMethod(cardSignature=$cardSignature)"
    }

}
