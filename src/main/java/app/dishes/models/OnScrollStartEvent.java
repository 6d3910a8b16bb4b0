/*
 * Page event named OnScrollStart, carrying the userDriven flag given at construction.
 */
package app.dishes.models;

public final class OnScrollStartEvent extends PageEvent {
    public final boolean userDriven;

    public OnScrollStartEvent(boolean userDriven) {
        super("OnScrollStart");
        this.userDriven = userDriven;
    }

}
