/*
 * Screen event named Close, shared through the INSTANCE singleton.
 */
package app.dishes.models;

public final class CloseAction extends ScreenEvent {

    public static final CloseAction INSTANCE = new CloseAction();

    public CloseAction() {
        super("Close");
    }
}
