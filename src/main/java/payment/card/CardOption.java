/*
 * Marker subtype of PaymentOption for card-kind options; it adds no members.
 */
package payment.card;

public interface CardOption extends PaymentOption {
}
