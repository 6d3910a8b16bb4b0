/*
 * Marker subtype of PaymentOption for wallet-kind options; it adds no members.
 */
package payment.card;

public interface WalletOption extends PaymentOption {
}
