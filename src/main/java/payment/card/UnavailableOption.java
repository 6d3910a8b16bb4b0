/*
 * Stateless singleton payment option; calling label() throws NullPointerException instead of
 * returning a string.
 */
package payment.card;

public final class UnavailableOption implements PaymentOption {
    public static final UnavailableOption instance = new UnavailableOption();

    @Override // payment.card.PaymentOption
    public final String label() {
        throw null;
    }
}
