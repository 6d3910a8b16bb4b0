/*
 * Click event labelled "OnPaymentMethodClick", also exposed as a shared static INSTANCE for reuse.
 */
package app.navigation4;

public final class PaymentMethodClick extends ClickEvent {
    public static final PaymentMethodClick INSTANCE = new PaymentMethodClick();
    public PaymentMethodClick() { super("OnPaymentMethodClick"); }
}
