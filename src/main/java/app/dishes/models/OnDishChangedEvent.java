/*
 * Payload-free page event that passes the name OnDishChanged to its parent.
 */
package app.dishes.models;

public final class OnDishChangedEvent extends PageEvent {

    public OnDishChangedEvent() {
        super("OnDishChanged");
    }
}
