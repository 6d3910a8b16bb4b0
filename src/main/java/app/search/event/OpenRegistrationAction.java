/*
 * A UiAction with no fields, built with the label OpenRegistration.
 */
package app.search.event;

public final class OpenRegistrationAction extends UiAction {
    public OpenRegistrationAction() {
        super("OpenRegistration");
    }
}
