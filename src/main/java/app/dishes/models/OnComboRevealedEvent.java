/*
 * Payload-free page event that passes the name OnComboRevealed to its parent.
 */
package app.dishes.models;

public final class OnComboRevealedEvent extends PageEvent {

    public OnComboRevealedEvent() {
        super("OnComboRevealed");
    }
}
