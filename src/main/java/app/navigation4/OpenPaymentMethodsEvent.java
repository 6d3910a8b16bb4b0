/*
 * Navigation event labelled "OpenPaymentMethods", carrying no data beyond that label.
 */
package app.navigation4;

public final class OpenPaymentMethodsEvent extends NavigationEvent {
    public OpenPaymentMethodsEvent() { super("OpenPaymentMethods"); }
}
