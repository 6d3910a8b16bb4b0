/*
 * Page event named OnTordeLixClick, carrying the doorIndex given at construction.
 */
package app.dishes.models;

public final class OnTordeLixClickEvent extends PageEvent {
    public final int doorIndex;

    public OnTordeLixClickEvent(int doorIndex) {
        super("OnTordeLixClick");
        this.doorIndex = doorIndex;
    }

}
