/*
 * Payload-free BenefitsEvent named OnResume, the same name navigation3's OnResumeEvent uses.
 */
package app.kitchen;

public final class OnResumeBenefitsEvent extends BenefitsEvent {

    public OnResumeBenefitsEvent() {
        super("OnResume");
    }
}
