/*
 * Payload-free NavigationEvent named OpenRegistration, the same name OpenRegistrationAction uses.
 */
package app.navigation3;

public final class OpenRegistrationEvent extends NavigationEvent {

    public OpenRegistrationEvent() {
        super("OpenRegistration");
    }
}
