package payment.card;

/**
 * Singleton placeholder option. Calling label() on it always throws AbstractMethodError.
 */
public final class EmptyPaymentOption implements PaymentOption {
    public static final EmptyPaymentOption instance = new EmptyPaymentOption();

    // This option has no label of its own
    @Override // payment.card.PaymentOption
    public final String label() {
        throw new AbstractMethodError();
    }
}
