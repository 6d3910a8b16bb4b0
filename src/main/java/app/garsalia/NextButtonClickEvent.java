/*
 * Click event named OnNextClick; NextClickEvent uses the same name but is a separate type.
 */
package app.garsalia;

public final class NextButtonClickEvent extends ClickEvent {
    public NextButtonClickEvent() {
        super("OnNextClick");
    }
}
