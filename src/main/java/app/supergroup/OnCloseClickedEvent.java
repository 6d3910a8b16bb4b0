/*
 * Data-less screen event; its only content is its name string.
 */
package app.supergroup;

public final class OnCloseClickedEvent extends ScreenEvent {
    public OnCloseClickedEvent() {
        super("OnCloseClicked");
    }
}
