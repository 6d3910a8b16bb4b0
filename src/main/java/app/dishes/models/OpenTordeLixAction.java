/*
 * Screen event named OpenTordeLix, carrying the doorIndex given at construction.
 */
package app.dishes.models;

public final class OpenTordeLixAction extends ScreenEvent {
    public final int doorIndex;

    public OpenTordeLixAction(int doorIndex) {
        super("OpenTordeLix");
        this.doorIndex = doorIndex;
    }

}
