/*
 * Payload-free BenefitsEvent whose StoreEvent name is OnPromotionColumnClick.
 */
package app.kitchen;

public final class OnPromotionColumnClickEvent extends BenefitsEvent {

    public OnPromotionColumnClickEvent() {
        super("OnPromotionColumnClick");
    }
}
