/*
 * Store event for a close click, named OnCloseClick, with no data.
 */
package app.garsalia;

public final class CloseClickEvent extends ClickEvent {
    public CloseClickEvent() {
        super("OnCloseClick");
    }
}
