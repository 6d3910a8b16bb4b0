/*
 * Screen event named OpenRegistration; INSTANCE is a shared instance, but the public constructor
 * still allows more.
 */
package app.dishes.models;

public final class OpenRegistrationAction extends ScreenEvent {

    public static final OpenRegistrationAction INSTANCE = new OpenRegistrationAction();

    public OpenRegistrationAction() {
        super("OpenRegistration");
    }
}
