/*
 * Wraps a CardSignature as a WalletOption whose label ignores the signature and is the same fixed
 * text for every instance. equals and hashCode use only the signature, so two instances with equal
 * signatures compare equal and hash alike.
 */
package payment.card

import payment.models.CardSignature

public class NewCardPayParams(
    public val cardSignature: CardSignature,
): WalletOption {

    /**
     * Label (always "newCard").
     */
    public val id: String = "newCard"

    // Text label
    public override fun label(): String {
        return id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewCardPayParams) return false

        if (cardSignature != other.cardSignature) return false

        return true
    }

    override fun hashCode(): Int {
        return cardSignature.hashCode()
    }

    override fun toString(): String {
        return "NewCardPayParams(cardSignature=$cardSignature)"
    }

}
