/*
 * Click event named OnNextClick, the same name NextButtonClickEvent passes, carrying no data.
 */
package app.garsalia;

public final class NextClickEvent extends ClickEvent {
    public NextClickEvent() {
        super("OnNextClick");
    }
}
