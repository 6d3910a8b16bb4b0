/*
 * Payload-free page event that passes the name OnDishContentRevealed to its parent.
 */
package app.dishes.models;

public final class OnDishContentRevealedEvent extends PageEvent {

    public OnDishContentRevealedEvent() {
        super("OnDishContentRevealed");
    }
}
