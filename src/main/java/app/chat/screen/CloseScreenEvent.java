/*
 * Screen action with no data, identified only by the fixed name CloseScreen passed to StoreEvent.
 */
package app.chat.screen;

public final class CloseScreenEvent extends ScreenAction {

    public CloseScreenEvent() {
        super("CloseScreen");
    }
}
