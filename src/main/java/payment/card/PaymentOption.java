/*
 * Contract for a payment choice that reports itself through a single string label.
 */
package payment.card;

public interface PaymentOption {
    String label();
}
