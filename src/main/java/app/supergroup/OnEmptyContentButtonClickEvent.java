/*
 * Screen event without fields, identified by type and name alone.
 */
package app.supergroup;

public final class OnEmptyContentButtonClickEvent extends ScreenEvent {
    public OnEmptyContentButtonClickEvent() {
        super("OnEmptyContentButtonClick");
    }
}
