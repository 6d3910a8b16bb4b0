/*
 * Payload-free BenefitsEvent whose StoreEvent name is OnStepsQuestionClick.
 */
package app.kitchen;

public final class OnStepsQuestionClickEvent extends BenefitsEvent {

    public OnStepsQuestionClickEvent() {
        super("OnStepsQuestionClick");
    }
}
