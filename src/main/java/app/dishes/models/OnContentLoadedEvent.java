/*
 * Payload-free page event that passes the name OnContentLoaded to its parent.
 */
package app.dishes.models;

public final class OnContentLoadedEvent extends PageEvent {

    public OnContentLoadedEvent() {
        super("OnContentLoaded");
    }
}
