/*
 * Payload-free NavigationEvent whose StoreEvent name is OpenProfile.
 */
package app.navigation3;

public final class OpenProfileEvent extends NavigationEvent {

    public OpenProfileEvent() {
        super("OpenProfile");
    }
}
