/*
 * Stateless singleton card option whose label() always returns the fixed string sberPay.
 */
package payment.card;

public final class SberPayCardOption implements CardOption {
    public static final SberPayCardOption instance = new SberPayCardOption();

    @Override // payment.card.PaymentOption
    public final String label() {
        return "sberPay";
    }
}
