/*
 * Stateless singleton card option whose label() always returns the fixed string newCard.
 */
package payment.card;

public final class NewCardOption implements CardOption {
    public static final NewCardOption instance = new NewCardOption();

    @Override // payment.card.PaymentOption
    public final String label() {
        return "newCard";
    }
}
