/*
 * Wallet-kind singleton whose label matches SberPayCardOption's, so the label alone cannot tell
 * the two apart.
 */
package payment.card;

public final class SberPayWalletOption implements WalletOption {
    public static final SberPayWalletOption instance = new SberPayWalletOption();

    @Override // payment.card.PaymentOption
    public final String label() {
        return "sberPay";
    }
}
