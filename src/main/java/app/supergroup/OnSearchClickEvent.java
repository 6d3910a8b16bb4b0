/*
 * Data-less screen event; its name is passed to ScreenEvent unchanged.
 */
package app.supergroup;

public final class OnSearchClickEvent extends ScreenEvent {
    public OnSearchClickEvent() {
        super("OnSearchClick");
    }
}
