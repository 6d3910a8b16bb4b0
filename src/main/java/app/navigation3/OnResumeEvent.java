/*
 * Payload-free AddressEvent named OnResume, the same string OnResumeBenefitsEvent uses.
 */
package app.navigation3;

public final class OnResumeEvent extends AddressEvent {

    public OnResumeEvent() {
        super("OnResume");
    }
}
