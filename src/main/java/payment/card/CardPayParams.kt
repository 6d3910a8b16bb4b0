package payment.card

import kotlinx.serialization.Serializable
import payment.models.CardSignature

/**
 * [WalletOption] for paying with a bank card.
 *
 * @property cardSignature card to pay with
 * @property cardId card's identifier, the card signature's id unless set
 *
 */

@Serializable(with = CardPayParamsSerializer::class)
public class CardPayParams(

    public val cardSignature: CardSignature,

    // Card ID
    public val cardId: String = cardSignature.id.toString()

): WalletOption {

    // Text label
    override fun label(): String {
        // The label is cardId, which defaults to the signature's id unless passed explicitly or
        // decoded from an id element.
        return cardId
    }

    /**
     * Equality, hash and toString use only cardSignature. Two params with the same signature but
     * different cardId compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardPayParams) return false

        if (cardSignature != other.cardSignature) return false

        return true
    }

    override fun hashCode(): Int {
        return cardSignature.hashCode()
    }

    override fun toString(): String {
        return "CardPayParams(cardSignature=$cardSignature)"
    }

}
