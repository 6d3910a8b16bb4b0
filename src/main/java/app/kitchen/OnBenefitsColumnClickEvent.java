/*
 * Payload-free BenefitsEvent whose StoreEvent name is OnBenefitsColumnClick.
 */
package app.kitchen;

public final class OnBenefitsColumnClickEvent extends BenefitsEvent {

    public OnBenefitsColumnClickEvent() {
        super("OnBenefitsColumnClick");
    }
}
